package com.landano;

import android.app.Activity;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


import standin.StandinApp;


/**
 * Starts the app the way a user opens it, against the backend stand-in on loopback:
 * {@code mvn -B test -Dtest=StartApp} opens the manifest's launcher activity,
 * {@code mvn -B test -Dtest=StartApp -Dactivity=com.landano.ui.login.LoginActivity} opens a named one.
 * It prints the screen it reached and saves a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Rule
    public final TestRule closed = Screens.closedAfterEachTest();

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        }
        Activity started = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        Activity shown = Screens.settle(started);
        System.out.println("Screen reached: " + shown.getClass().getName());
        System.out.println("Saved: " + Screens.save(shown));
    }
}
