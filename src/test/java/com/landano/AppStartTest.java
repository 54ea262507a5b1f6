/*
 * Launches the app and checks which screen appears first, depending on the credentials saved
 * beforehand: none, accepted ones, or refused ones.
 */
package com.landano;

import android.app.Activity;
import android.view.View;

import com.landano.ui.landing.LandingActivity;
import com.landano.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandinApp;
import standin.StandinServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The app as a user opens it from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
public class AppStartTest {

    @Rule
    public final TestRule closed = Screens.closedAfterEachTest();

    @Test
    public void newUserSeesTheSignInChoices() throws Exception {
        Activity shown = Screens.launch();

        // With nothing saved, the landing screen offers both sign-up and log-in.
        assertEquals(LandingActivity.class, shown.getClass());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.signup).getVisibility());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.login).getVisibility());
    }
    @Test
    public void savedCredentialsSignInAndReachMain() throws Exception {
        Screens.deviceAtCampus();
        Screens.prefs().saveCredentials(StandinServer.DEMO_EMAIL, StandinServer.DEMO_PASSWORD).commit();

        // The first screen shown is already MainActivity, with no log-in step in between.
        assertEquals(MainActivity.class, Screens.launch().getClass());
    }

    @Test
    public void refusedCredentialsFallBackToTheGuestLanding() throws Exception {
        // A wrong password for the known email makes the sign-in fail.
        Screens.prefs().saveCredentials(StandinServer.DEMO_EMAIL, "not-the-password").commit();

        assertEquals(LandingActivity.class, Screens.launch().getClass());
        // After the refusal no access token is stored, so nothing from the failed sign-in is kept.
        assertNull(Screens.prefs().accessToken());
    }
}
