package com.landano;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.landano.data.PrefsHelper;
import com.landano.ui.landing.LandingActivity;
import com.landano.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandinApp;
import standin.StandinServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The app as a user opens it from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
public class AppStartTest {

    static Activity launch() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            return Screens.settle(Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static PrefsHelper prefs() {
        return new PrefsHelper(RuntimeEnvironment.getApplication()
                .getSharedPreferences("landano", Context.MODE_PRIVATE));
    }

    @Test
    public void newUserSeesTheSignInChoices() throws Exception {
        Activity shown = launch();

        assertEquals(LandingActivity.class, shown.getClass());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.signup).getVisibility());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.login).getVisibility());
    }

    /** The device grants location and knows where it is: beside the stand-in's first campus. */
    static void deviceAtCampus() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(42.3601);
        here.setLongitude(-71.0942);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).simulateLocation(here);
    }

    @Test
    public void savedCredentialsSignInAndReachMain() throws Exception {
        deviceAtCampus();
        prefs().saveCredentials(StandinServer.DEMO_EMAIL, StandinServer.DEMO_PASSWORD).commit();

        assertEquals(MainActivity.class, launch().getClass());
    }

    @Test
    public void refusedCredentialsFallBackToTheGuestLanding() throws Exception {
        prefs().saveCredentials(StandinServer.DEMO_EMAIL, "not-the-password").commit();

        assertEquals(LandingActivity.class, launch().getClass());
        assertNull(prefs().accessToken());
    }
}
