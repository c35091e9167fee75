/*
 * Robolectric tests for the two menus: each builds a menu activity, clicks its buttons in turn and
 * checks that every click starts the listed screen, which must then build from that same intent.
 * ouvreChaqueEcran holds that loop for both menus. A third test builds hta and poste directly and
 * checks which drawable each one shows.
 */
package com.tortevik.fr.calculdeterre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The two menus: each button starts its screen, and each screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The two arrays are parallel: the button at index i must start the screen at index i, so both
     * need the same length and order.
     */
    private static void ouvreChaqueEcran(Activity menu, int[] boutons, Class<?>[] ecrans) {
        for (int i = 0; i < boutons.length; i++) {
            menu.findViewById(boutons[i]).performClick();
            // Reading the next started intent takes it off the queue, so each click is checked on
            // its own; a click that starts nothing gives null and fails on the next line.
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(ecrans[i].getName(), intent.getComponent().getClassName());
            // setup runs create, start and resume, so the screen's layout and views must load with
            // the intent that was actually sent.
            assertNotNull(Robolectric.buildActivity(ecrans[i].asSubclass(Activity.class), intent).setup().get());
        }
    }

    @Test
    public void leMenuPrincipalOuvreChaqueEcran() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        ouvreChaqueEcran(menu,
                new int[] {R.id.neutre, R.id.couplage1, R.id.etude, R.id.mesmesure},
                new Class<?>[] {neutrebt.class, couplage.class, etude.class, mesure.class});
    }

    @Test
    public void leMenuEtudeOuvreChaqueEcranEtMontreSonImage() {
        etude menu = Robolectric.buildActivity(etude.class).setup().get();
        assertEquals(R.drawable.etude, shadowOf(((ImageView) menu.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
        ouvreChaqueEcran(menu,
                new int[] {R.id.CC1, R.id.CC2, R.id.CC3, R.id.CC4, R.id.CC5},
                new Class<?>[] {emergence.class, depart.class, aerien.class, hta.class, poste.class});
    }

    @Test
    public void lesPagesHtaEtPosteMontrentChacuneLeurImage() {
        Activity[] pages = {Robolectric.buildActivity(hta.class).setup().get(), Robolectric.buildActivity(poste.class).setup().get()};
        int[] images = {R.drawable.hta, R.drawable.poste};
        for (int i = 0; i < pages.length; i++) {
            ViewGroup contenu = pages[i].findViewById(android.R.id.content);
            // The image is found by position, as the first child of the layout's root, so it must
            // stay the first view in both layouts.
            ImageView image = (ImageView) ((ViewGroup) contenu.getChildAt(0)).getChildAt(0);
            assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }
}
