/*
 * Exercises the emergence, depart and aerien calculators, which share view ids. Each test builds
 * one screen into ecran, runs champVideEtRaz on it, then feeds calcule rows of inputs and expected
 * texts and checks the mail body. The expected counts follow one rule: the smallest number of
 * grids, from one to four, whose value stays strictly under the screen's limit, and otherwise a
 * case-by-case message; 50 ohms exactly is not under 50. The mail helper clicks only mail, so the
 * report recomputes from the fields rather than reading the last calcul.
 */
package com.tortevik.fr.calculdeterre;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The three calculators of the étude menu: one grid is Rs x 0.2 (one stake Rs x 0.34), truncated,
 * and n of them divide it by n, until the value goes under the screen's limit.
 */
@RunWith(RobolectricTestRunner.class)
public class etudeCalculsTest {
    /**
     * Set by each test before any helper runs; the helpers only look up views by id on it.
     */
    private Activity ecran;

    private String texte(int id) {
        return ((TextView) ecran.findViewById(id)).getText().toString();
    }

    private void saisit(String affaire, String piquet, String tellu) {
        ((EditText) ecran.findViewById(R.id.affaire)).setText(affaire);
        ((EditText) ecran.findViewById(R.id.piquetem)).setText(piquet);
        ((EditText) ecran.findViewById(R.id.telluem)).setText(tellu);
    }

    /** Types each case, computes, and checks the views given against the texts that follow. */
    private void calcule(String[][] cas, int... resultats) {
        for (String[] c : cas) {
            // calcul still succeeds with the case field left empty.
            saisit("", c[0], c[1]);
            ecran.findViewById(R.id.calculbtem).performClick();
            for (int i = 0; i < resultats.length; i++) {
                // Expected texts start at c[2], so result view i is checked against c[2 + i].
                assertEquals(c[2 + i], texte(resultats[i]));
            }
        }
    }

    private Intent mail(String affaire, String piquet, String tellu) {
        saisit(affaire, piquet, tellu);
        ecran.findViewById(R.id.mail30).performClick();
        // Takes the send intent out of the chooser; this throws if no activity was started.
        return shadowOf(ecran).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * An empty field, or one with no number, gives the toast on calcul and mail and computes
     * nothing; RAZ clears the fields and the results.
     */
    private void champVideEtRaz() {
        // An empty string and a lone dot both fail as numbers.
        for (String tellu : new String[] {"", "."}) {
            saisit("AF-1", "2", tellu);
            ecran.findViewById(R.id.calculbtem).performClick();
            ecran.findViewById(R.id.mail30).performClick();
            // One toast from calcul and one from mail; the reset at the end keeps this count per
            // pass.
            assertEquals(2, ShadowToast.shownToastCount());
            assertEquals("Merci de rentrer une valeur", ShadowToast.getTextOfLatestToast());
            assertEquals("valeur", texte(R.id.resultbtem));
            assertEquals(null, shadowOf(ecran).getNextStartedActivity());
            ShadowToast.reset();
        }

        // A valid calcul comes first, so RAZ has results to clear.
        saisit("AF-1", "2", "10");
        ecran.findViewById(R.id.calculbtem).performClick();
        ecran.findViewById(R.id.razbtem).performClick();
        assertEquals("", texte(R.id.affaire) + texte(R.id.piquetem) + texte(R.id.telluem));
        assertEquals("valeur", texte(R.id.resultbtem));
        assertEquals("nombre de grilles", texte(R.id.resultbtgrille));
    }

    @Test
    public void emergenceCompteLesGrillesSous50Ohms() {
        ecran = Robolectric.buildActivity(emergence.class).setup().get();
        champVideEtRaz();
        // Rs 125.6, 376.8, 502.4, 879.2 and 1256 give one grid of 25, 75, 100, 175 and 251 ohms.
        calcule(new String[][] {
                {"2", "10", "seulement une grille de terre, valeur obtenu :25ohms"},
                {"6", "10", "Il vous faut deux grilles de terre, valeur obtenu :37ohms"},
                {"4", "20", "Il vous faut trois grilles de terre, valeur obtenu :33ohms"},
                {"10", "14", "Il vous faut quatres grilles de terre, valeur obtenu :43ohms"},
                {"10", "20", "Il vous faut plus de quatres grilles, à étudier au cas par cas"}}, R.id.resultbtgrille);
        // The last row is still shown: 6.28 x 10 x 20 = 1256.
        assertEquals("1256.0 ohm.mètre", texte(R.id.resultbtem));

        // 4 and 20 give Rs 502.4 even though the last calcul used 10 and 20, because mail
        // recomputes.
        Intent mail = mail("AF-7", "4", "20");
        assertEquals("retour mesure emergence-mobil'terre AF-7", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // One grid truncates 100.48 to 100, then dividing by 2, 3 and 4 gives 50, 33 and 25.
        assertEquals("Bonjour, \nvoici les valeurs relevées pour la résistivité du sol : 502.4 ohm.mètre. \n\n"
                + " Voici la valeur obtenu après la pose : \nUne grille  100 ohms\nDeux grilles 50 ohms\n"
                + "Trois grilles 33 ohms\nQuatre grilles 25 ohms\n\n\nCordialement ", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void departCompteLesGrillesSous15OhmsEtConseilleLeloignement() {
        // Under 15 ohms, 4 and 10 give one grid of 50 and four of 12, the last count that fits; 5
        // and 10 give 62, and four grids give 15, which is not under 15. The distance column
        // follows Rs: 8 m up to 251.2, 16 m at 314, 24 m at 502.4 and case by case at 1256.
        ecran = Robolectric.buildActivity(depart.class).setup().get();
        champVideEtRaz();
        // Rs 62.8, 125.6, 188.4, 251.2, 314, 502.4 and 1256 give one grid of 12, 25, 37, 50, 62,
        // 100 and 251 ohms.
        calcule(new String[][] {
                {"1", "10", "seulement une grille de terre, valeur obtenu :12 ohms", "prendre un éloignement d'au moins 8m"},
                {"2", "10", "Il vous faut deux grilles de terre, valeur obtenu :12 ohms", "prendre un éloignement d'au moins 8m"},
                {"3", "10", "Il vous faut trois grilles de terre, valeur obtenu :12 ohms", "prendre un éloignement d'au moins 8m"},
                {"4", "10", "Il vous faut quatres grilles de terre, valeur obtenu :12 ohms", "prendre un éloignement d'au moins 8m"},
                {"5", "10", "Il vous faut plus de quatres grilles, à étudier au cas par cas", "prendre un éloignement d'au moins 16m"},
                {"4", "20", "Il vous faut plus de quatres grilles, à étudier au cas par cas", "prendre un éloignement d'au moins 24m"},
                {"10", "20", "Il vous faut plus de quatres grilles, à étudier au cas par cas", "A étudier au cas par cas"}},
                R.id.resultbtgrille, R.id.resultbtcoupl);

        // 2 and 10 give Rs 125.6: one grid 25, then 12, 8 and 6 for two to four grids.
        Intent mail = mail("AF-9", "2", "10");
        assertEquals("retour mesure-mobil'terre AF-9", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body opens by naming the 15 ohm limit and lists all four counts, whatever the limit.
        assertEquals("Bonjour, vous venez de réaliser un calcul pour un départ BT avec une seule emergence, soit une valeur limite de 15 ohms.\n"
                + "voici les valeurs relevées pour la résistivité du sol 125.6 ohm.mètre. \nVoici la valeur obtenu après la pose :\n"
                + " Une grille  25 ohms\n Deux grilles 12 ohms\n Trois grilles 8 ohms \n Quatre grilles 6 ohms\n\n Cordialement",
                mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aerienCompteLesGrillesEtLesPiquetsSous100Ohms() {
        // Limit 100 ohms, with a stake worth Rs x 0.34: 8 and 20 give Rs 1004.8, one grid 200, two
        // grids 100, which is not under 100, so three at 66; one stake 341, so four at 85.
        ecran = Robolectric.buildActivity(aerien.class).setup().get();
        champVideEtRaz();
        // The stake result, which champVideEtRaz does not check, must also be back to its default
        // after RAZ.
        assertEquals("nombre de piquets", texte(R.id.resultbtpiquet));
        // Rs 125.6, 502.4, 753.6, 1004.8, 1570 and 2512: one grid of 25, 100, 150, 200, 314 and
        // 502 ohms, one stake of 42, 170, 256, 341, 533 and 854 ohms.
        calcule(new String[][] {
                {"2", "10", "seulement une grille de terre, valeur obtenu : 25 ohms", "seulement un piquet de terre, valeur obtenu :42 ohms "},
                {"4", "20", "Il vous faut deux grilles de terre, valeur obtenu : 50 ohms", "Il vous faut deux piquets de terre, valeur obtenu : 85 ohms"},
                {"6", "20", "Il vous faut deux grilles de terre, valeur obtenu : 75 ohms", "Il vous faut trois piquets de terre, valeur obtenu : 85 ohms"},
                {"8", "20", "Il vous faut trois grilles de terre, valeur obtenu : 66 ohms", "Il vous faut quatre piquets de terre, valeur obtenu : 85 ohms"},
                {"10", "25", "Il vous faut quatre grilles de terre, valeur obtenu : 78 ohms", "Il vous faut plus de quatre piquets, désolé"},
                {"20", "20", "Il vous faut plus de quatre grilles, sniff", "Il vous faut plus de quatre piquets, désolé"}},
                R.id.resultbtgrille, R.id.resultbtpiquet);

        // Rs 502.4: stakes 170, 85, 56 and 42; grids as on the emergence screen.
        Intent mail = mail("AF-3", "4", "20");
        assertEquals("retour mesure-mobil'terre AF-3", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // Grid and stake lines both list one to four, whether or not each count is below the
        // limit.
        assertEquals("Bonjour, \nvoici les valeurs relevées pour la résistivité du sol 502.4 ohm.mètre. \n\n"
                + " Voici la valeur obtenu après la pose : \nUne grille  100 ohms\nDeux grilles 50 ohms\n"
                + "Trois grilles 33 ohms\nQuatre grilles 25 ohms\n\nUn piquet  170 ohms\nDeux piquets 85 ohms\n"
                + "Trois piquets 56 ohms\nQuatre piquets 42 ohms\n\n\nCordialement ", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
