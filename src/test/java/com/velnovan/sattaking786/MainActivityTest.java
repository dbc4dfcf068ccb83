/*
 * Drives the home screen, the no-connection screen and the wait screen under Robolectric, and
 * checks which activity each start-up or click hands control to. Each started intent is read from
 * the starting activity's shadow with getNextStartedActivity, which removes it from the started
 * queue, so each assertion checks exactly one start.
 */
package com.velnovan.sattaking786;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home screen, the no-connection screen and the wait screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachHomeButtonOpensItsScreen() {
        // The test relies on Robolectric's default connectivity reporting a connected network;
        // otherwise setup would open NoInternat and findViewById would find no buttons.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The two arrays are parallel: buttons[i] must open screens[i], so an entry added to one
        // needs its partner at the same index.
        int[] buttons = {R.id.desawar, R.id.faridabad, R.id.gali, R.id.ghaziabad, R.id.leak_jodi,
                R.id.website};
        Class<?>[] screens = {DesawarPro.class, FaridabadPro.class, GaliPro.class,
                GhaziabadPro.class, Leak_jodi_pro.class, WebSite.class};
        for (int i = 0; i < buttons.length; i++) {
            // Each click starts one activity and the next assertion takes it off the queue, so
            // earlier clicks never leak into later checks.
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void withoutANetworkTheHomeScreenOpensNoInternatWhoseImageTriesAgain() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network takes the same branch in MainActivity as a disconnected one.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NoInternat.class.getName(), next.getComponent().getClassName());
        // isFinishing shows that finish ran, so the home screen does not stay underneath
        // NoInternat.
        assertTrue(home.isFinishing());

        // NoInternat is built with the intent the home screen sent, as Android would deliver it.
        NoInternat noInternat = Robolectric.buildActivity(NoInternat.class, next).setup().get();
        noInternat.findViewById(R.id.no_int).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(noInternat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void waitBackButtonOpensTheHomeScreen() {
        Wait wait = Robolectric.buildActivity(Wait.class).setup().get();
        wait.findViewById(R.id.back_button).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(wait).getNextStartedActivity().getComponent().getClassName());
    }
}
