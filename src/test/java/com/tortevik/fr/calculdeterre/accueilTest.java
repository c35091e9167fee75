/*
 * Builds the splash activity as the launcher would, checks that it shows its single root view and
 * has started nothing yet, then moves the main looper clock on two seconds. It then checks that
 * the menu was started, that the splash is finishing and that the menu builds from that intent.
 */
package com.tortevik.fr.calculdeterre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the launcher does, and follows the splash screen to the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class accueilTest {

    @Test
    public void leSplashOuvreLeMenuApresDeuxSecondes() {
        accueil splash = Robolectric.buildActivity(accueil.class).setup().get();
        ViewGroup contenu = splash.findViewById(android.R.id.content);
        assertEquals(1, contenu.getChildCount());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        // idleFor advances the paused main looper's clock and runs every task due within those two
        // seconds, which is when the splash must start the menu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent menu = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity principal = Robolectric.buildActivity(MainActivity.class, menu).setup().get();
        assertTrue(principal.findViewById(R.id.neutre).isShown());
        System.out.println("Calcul de terre : accueil -> " + principal.getLocalClassName());
    }
}
