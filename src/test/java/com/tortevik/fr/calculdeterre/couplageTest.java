/*
 * Drives the coupling screen through its fields and buttons: calcule types RM, RNg and RMN and
 * clicks calcul. Each test then reads the result and verdict texts, the toast queue or the next
 * started intent. A fresh screen is built before each test, and toasts are cleared by hand between
 * passes of the loop that counts them.
 */
package com.tortevik.fr.calculdeterre;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Coupling coefficient ((RM + RNg) - RMN) / 2 / RM: 10, 5 and 14 give 0.5 / 10 = 0.05, 5 %.
 */
@RunWith(RobolectricTestRunner.class)
public class couplageTest {
    /**
     * The text the result view holds whenever no valid result is shown: after an edit, after a
     * refused calcul and after RAZ.
     */
    private static final String INVITE = "Vous devez cliquer sur le bouton « Calcul de couplage » pour obtenir un résultat.";
    private couplage ecran;

    @Before
    public void ouvre() {
        ecran = Robolectric.buildActivity(couplage.class).setup().get();
    }

    private String texte(int id) {
        return ((TextView) ecran.findViewById(id)).getText().toString();
    }

    private void calcule(String rm, String rng, String rmn) {
        ((EditText) ecran.findViewById(R.id.masse10)).setText(rm);
        ((EditText) ecran.findViewById(R.id.global10)).setText(rng);
        ((EditText) ecran.findViewById(R.id.rmn10)).setText(rmn);
        ecran.findViewById(R.id.calcul).performClick();
    }

    @Test
    public void calculeLeCoefficientEtLeJugeDeChaqueCoteDe15Pourcent() {
        // (10 + 5 - 14) / 2 / 10 = 0.05, or 5 %, under the 15 % limit, so the verdict is correct;
        // the double space in the expected text is part of it.
        calcule("10", "5", "14");
        assertEquals("La valeur du coefficient de couplage est de  0.05 soit 5.0 %", texte(R.id.result));
        assertEquals("La valeur de couplage est correct", texte(R.id.verif));

        // (10 + 5 - 11) / 2 / 10 = 0.2, or 20 %, over 15 %, so the coupling must be redone.
        calcule("10", "5", "11");
        assertEquals("La valeur du coefficient de couplage est de  0.2 soit 20.0 %", texte(R.id.result));
        assertEquals("Le couplage n'est pas satisfaisant (valeur limite 15%), il est à reprendre", texte(R.id.verif));
    }

    @Test
    public void uneModificationRemetLinvite() {
        // Editing the station name after a result is enough to bring the invite back.
        calcule("10", "5", "14");
        ((EditText) ecran.findViewById(R.id.postehta)).setText("P1");
        assertEquals(INVITE, texte(R.id.result));
    }

    @Test
    public void rmPlusRngSousRmnDonneUnToastSansResultat() {
        // 10 + 5 = 15 is not above 16, so only the warning toast appears and both texts keep their
        // defaults.
        calcule("10", "5", "16");
        assertEquals("Attention la condition RM + RNg > RMN n'est pas respectée, refaire la mesure", ShadowToast.getTextOfLatestToast());
        assertEquals(INVITE, texte(R.id.result));
        assertEquals("vérification", texte(R.id.verif));
    }

    @Test
    public void unChampVideOuSansNombreDonneLeToastEtRazRemetLesTextes() {
        // An empty field and a lone dot both fail as numbers and must give the same outcome.
        for (String rng : new String[] {"", "."}) {
            calcule("10", rng, "14");
            ecran.findViewById(R.id.mail20).performClick();
            // Two toasts, one from calcul and one from mail, and no mail intent is started.
            assertEquals(2, ShadowToast.shownToastCount());
            assertEquals("Merci de rentrer une valeur", ShadowToast.getTextOfLatestToast());
            assertEquals(INVITE, texte(R.id.result));
            assertEquals(null, shadowOf(ecran).getNextStartedActivity());
            ShadowToast.reset();
        }

        // A valid 20 % result comes first, so RAZ has a verdict and a result to put back.
        calcule("10", "5", "11");
        ecran.findViewById(R.id.raz).performClick();
        assertEquals("", texte(R.id.masse10) + texte(R.id.global10) + texte(R.id.rmn10));
        assertEquals(INVITE, texte(R.id.result));
        assertEquals("vérification", texte(R.id.verif));
    }

    @Test
    public void leRapportNommeLePosteEtLesValeurs() {
        ((EditText) ecran.findViewById(R.id.postehta)).setText("P12");
        calcule("10", "5", "14");
        ecran.findViewById(R.id.mail20).performClick();
        // The mail click starts a chooser; the send intent itself is its EXTRA_INTENT, and its
        // body keeps the values as typed.
        Intent mail = shadowOf(ecran).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("retour mesure couplage-mobil'terre POSTE P12", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Bonjour, voici les valeurs relevées pour le poste P12.\n Terre des masses =  10 ohms,"
                + "\n Terre du neutre global = 5 ohms\nRMN = 14\n La valeur du coefficient de couplage est de  0.05 soit 5.0 %",
                mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void laideOuvreLesTroisImagesDuCouplage() {
        ecran.findViewById(R.id.button222).performClick();
        Intent aide = shadowOf(ecran).getNextStartedActivity();
        assertEquals(explication_couplage.class.getName(), aide.getComponent().getClassName());
        explication_couplage images = Robolectric.buildActivity(explication_couplage.class, aide).setup().get();
        // Parallel arrays: view i must show drawable i.
        int[] vues = {R.id.imageView, R.id.imageView02, R.id.imageView03};
        int[] dessins = {R.drawable.couplage1, R.drawable.couplage2, R.drawable.couplage3};
        for (int i = 0; i < vues.length; i++) {
            assertEquals(dessins[i], shadowOf(((ImageView) images.findViewById(vues[i])).getDrawable()).getCreatedFromResId());
        }
    }
}
