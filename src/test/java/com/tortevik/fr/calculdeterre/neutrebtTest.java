/*
 * Covers the neutre BT screen: calcul turns the piquet and tellu fields into Rs and one value per
 * shape A to J, and RAZ puts every text back to valeur. Invalid input gives a toast, mail sends a
 * chooser wrapping the report, and the help button opens explication. A fresh screen is built
 * before each test.
 */
package com.tortevik.fr.calculdeterre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Neutre BT: Rs = 6.28 x 2 x 10 = 125.6, and each shape's factor truncated (A 0.6 gives 75.36).
 */
@RunWith(RobolectricTestRunner.class)
public class neutrebtTest {
    /**
     * Result views for shapes A to J, paired by index with VALEURS.
     */
    private static final int[] FORMES = {R.id.A1, R.id.B1, R.id.C1, R.id.D1, R.id.E1, R.id.F1, R.id.G1, R.id.H1, R.id.I1, R.id.J1};
    /**
     * Truncated values for Rs 125.6, as typed by saisit("2", "10"); A is 125.6 x 0.6 = 75.36,
     * shown as 75.
     */
    private static final int[] VALEURS = {75, 21, 42, 47, 25, 30, 17, 12, 12, 7};
    private neutrebt ecran;

    @Before
    public void ouvre() {
        ecran = Robolectric.buildActivity(neutrebt.class).setup().get();
    }

    private String texte(int id) {
        return ((TextView) ecran.findViewById(id)).getText().toString();
    }

    private void saisit(String piquet, String tellu) {
        ((EditText) ecran.findViewById(R.id.piquet)).setText(piquet);
        ((EditText) ecran.findViewById(R.id.tellu)).setText(tellu);
    }

    @Test
    public void calculeLaResistiviteEtChaqueForme() {
        saisit("2", "10");
        ecran.findViewById(R.id.calculbt).performClick();
        assertEquals("125.6 ohm.mètre", texte(R.id.resultbt));
        for (int i = 0; i < FORMES.length; i++) {
            assertEquals(VALEURS[i] + " ohms", texte(FORMES[i]));
        }
    }

    @Test
    public void unChampVideOuSansNombreDonneLeToastEtRienNestCalcule() {
        // An empty text and a lone dot must both be refused the same way.
        for (String tellu : new String[] {"", "."}) {
            saisit("2", tellu);
            ecran.findViewById(R.id.calculbt).performClick();
            ecran.findViewById(R.id.mail40).performClick();
            // One toast from calcul and one from mail; the Rs text is unchanged and no intent is
            // started.
            assertEquals(2, ShadowToast.shownToastCount());
            assertEquals("Merci de rentrer une valeur", ShadowToast.getTextOfLatestToast());
            assertEquals("valeur", texte(R.id.resultbt));
            assertEquals(null, shadowOf(ecran).getNextStartedActivity());
            ShadowToast.reset();
        }
    }

    @Test
    public void razVideLesChampsEtRemetValeur() {
        saisit("2", "10");
        ecran.findViewById(R.id.calculbt).performClick();
        ecran.findViewById(R.id.razbt).performClick();
        assertEquals("", texte(R.id.piquet) + texte(R.id.tellu));
        assertEquals("valeur", texte(R.id.resultbt));
        // RAZ must reset all ten shape views, not only Rs.
        for (int forme : FORMES) {
            assertEquals("valeur", texte(forme));
        }
    }

    @Test
    public void leRapportEnvoieLesValeursParMail() {
        saisit("2", "10");
        // mail is clicked without calcul, so it computes from the fields itself.
        ecran.findViewById(R.id.mail40).performClick();
        Intent choix = shadowOf(ecran).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, choix.getAction());
        Intent mail = choix.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("retour mesure simple NEUTRE BT - mobil'terre", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String corps = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(corps, corps.contains("Résistivité du sol : 125.6 ohm.mètre\n Valeur pour forme A 75 ohms\n"));
        // The body ends on the J line with no trailing newline.
        assertTrue(corps, corps.endsWith("Valeur pour forme J 7 ohms"));
        // Clicking mail also fills the shape views on screen.
        assertEquals("7 ohms", texte(R.id.J1));
    }

    @Test
    public void laideOuvreExplication() {
        ecran.findViewById(R.id.button222).performClick();
        Intent aide = shadowOf(ecran).getNextStartedActivity();
        assertEquals(explication.class.getName(), aide.getComponent().getClassName());
        // Passes if explication is created, started and resumed without throwing.
        Robolectric.buildActivity(explication.class, aide).setup();
    }
}
