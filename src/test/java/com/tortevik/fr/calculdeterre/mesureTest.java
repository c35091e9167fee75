/*
 * Types a case number and three of the 26 report rows, clicks mail and reads the send intent from
 * inside the chooser. It checks the subject and that each row lands on its own body line after a
 * three-line header.
 */
package com.tortevik.fr.calculdeterre;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Field measurements: the case and the 26 rows go, in order, into the body of one mail.
 */
@RunWith(RobolectricTestRunner.class)
public class mesureTest {

    @Test
    public void leRapportPorteLesLignesDansLordre() {
        mesure ecran = Robolectric.buildActivity(mesure.class).setup().get();
        // Each inner array is one row's location, type and value fields, paired with the same
        // index in saisies.
        int[][] lignes = {{R.id.a, R.id.b, R.id.c}, {R.id.a5, R.id.b5, R.id.c5}, {R.id.a25, R.id.b25, R.id.c25}};
        String[][] saisies = {{"Poteau 1", "grille", "12"}, {"Poteau 6", "piquet", "30"}, {"Poste", "masses", "2.5"}};
        ((EditText) ecran.findViewById(R.id.affaire50)).setText("AF-21");
        for (int i = 0; i < lignes.length; i++) {
            for (int j = 0; j < 3; j++) {
                ((EditText) ecran.findViewById(lignes[i][j])).setText(saisies[i][j]);
            }
        }

        ecran.findViewById(R.id.mail50).performClick();
        Intent choix = shadowOf(ecran).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, choix.getAction());
        Intent mail = choix.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("retour mesures terrain - mobil'terre affaire - AF-21", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String[] corps = mail.getStringExtra(Intent.EXTRA_TEXT).split("\n");
        // Three header lines plus 26 rows; String.split drops trailing empty strings, so a final
        // newline would not change the count.
        assertEquals(3 + 26, corps.length);
        assertEquals("AF-21", corps[2]);
        assertEquals("Emplacement : Poteau 1    Type d'ouvrage : grille  Valeur : 12ohms", corps[3]);
        // A row left blank still gives its line, with the labels and the unit.
        assertEquals("Emplacement :     Type d'ouvrage :   Valeur : ohms", corps[4]);
        assertEquals("Emplacement : Poteau 6    Type d'ouvrage : piquet  Valeur : 30ohms", corps[8]);
        assertEquals("Emplacement : Poste    Type d'ouvrage : masses  Valeur : 2.5ohms", corps[28]);
    }
}
