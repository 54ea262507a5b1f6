package com.landano;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landano.data.PrefsHelper;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import landano.api.CallFactory;
import landano.api.DefaultProcessors;
import landano.api.Handler;
import landano.api.LandanoResponse;
import landano.api.PayloadGenerator;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;
import standin.StandinApp;
import timber.log.Timber;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: runs the app's background work to rest, follows started activities, signs in,
 * reads what the screens show, saves screens, and ({@link #closedAfterEachTest()}) leaves nothing
 * running once a test ends.
 */
public final class Screens {

    /** The longest wait for the app's answer. */
    private static final long PATIENCE_MS = 30_000;
    /** How long the app must stay quiet to count as done. */
    private static final int QUIET_CHECKS = 6;

    /**
     * The Rx actions that are due and have not run yet. A delayed action (a poll's next round, a
     * timer's next tick) is not due: it counts once it runs.
     */
    private static final Set<Work> DUE = ConcurrentHashMap.newKeySet();
    /**
     * The Rx actions of this test that are running. Each test counts afresh: an action that an
     * earlier test left waiting for ever (its main-thread answer dropped when the looper was reset)
     * does not hold up the waits of later tests.
     */
    private static volatile Set<Work> running = ConcurrentHashMap.newKeySet();
    /** The errors of this test's Rx work that no subscriber took: such a stream has stopped. */
    private static final List<Throwable> UNHANDLED = Collections.synchronizedList(new ArrayList<>());
    private static int accounts;

    private Screens() {
    }

    /**
     * An Rx action, counted while it runs. One that a scheduler is handed to run now is also due
     * until it runs or its subscription ends.
     */
    private static final class Work implements Action0 {
        final Action0 action;
        volatile Thread thread;
        volatile Subscription scheduled;

        Work(Action0 action) {
            this.action = action;
        }

        @Override
        public void call() {
            DUE.remove(this);
            Set<Work> counted = running;
            thread = Thread.currentThread();
            counted.add(this);
            try {
                action.call();
            } finally {
                counted.remove(this);
            }
        }
    }

    /** The scheduler, keeping the actions that it is handed to run now in {@link #DUE}. */
    private static Scheduler watched(Scheduler scheduler) {
        return new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = scheduler.createWorker();
                return new Worker() {
                    @Override
                    public Subscription schedule(Action0 action) {
                        Work due = new Work(action);
                        DUE.add(due);
                        due.scheduled = worker.schedule(due);
                        return due.scheduled;
                    }

                    @Override
                    public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
                        return delay > 0 ? worker.schedule(action, delay, unit) : schedule(action);
                    }

                    @Override
                    public void unsubscribe() {
                        worker.unsubscribe();
                    }

                    @Override
                    public boolean isUnsubscribed() {
                        return worker.isUnsubscribed();
                    }
                };
            }
        };
    }

    /**
     * The rule every test class holds. Before a test: a fresh snackbar manager (the support library
     * keeps one per process, and a snackbar an earlier test left shown would hold back every later
     * one) and the app's Rx work counted for {@link #idle()}. After it: each screen the test opened
     * is paused, stopped and destroyed, so that none keeps calling the stand-in.
     */
    public static TestRule closedAfterEachTest() {
        return new ExternalResource() {
            private final Map<Activity, Integer> opened = new LinkedHashMap<>();
            private final Application.ActivityLifecycleCallbacks tracker = new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity activity, Bundle state) {
                    opened.put(activity, 0);
                }
                @Override public void onActivityStarted(Activity activity) {
                    opened.put(activity, 1);
                }
                @Override public void onActivityResumed(Activity activity) {
                    opened.put(activity, 2);
                }
                @Override public void onActivityPaused(Activity activity) {
                    opened.put(activity, 1);
                }
                @Override public void onActivityStopped(Activity activity) {
                    opened.put(activity, 0);
                }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {
                }
                @Override public void onActivityDestroyed(Activity activity) {
                    opened.remove(activity);
                }
            };

            @Override
            protected void before() throws Throwable {
                Field manager = Class.forName("android.support.design.widget.SnackbarManager")
                        .getDeclaredField("snackbarManager");
                manager.setAccessible(true);
                manager.set(null, null);
                DUE.clear();
                running = ConcurrentHashMap.newKeySet();
                RxJavaHooks.setOnScheduleAction(Work::new);
                RxJavaHooks.setOnIOScheduler(Screens::watched);
                RxJavaHooks.setOnComputationScheduler(Screens::watched);
                RxJavaHooks.setOnNewThreadScheduler(Screens::watched);
                UNHANDLED.clear();
                RxJavaHooks.setOnError(UNHANDLED::add);
                RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker);
            }

            @Override
            protected void after() {
                Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
                List<Activity> screens = new ArrayList<>(opened.keySet());
                Collections.reverse(screens);
                for (Activity screen : screens) {
                    if (opened.get(screen) == 2) {
                        instrumentation.callActivityOnPause(screen);
                    }
                    if (opened.get(screen) == 1) {
                        instrumentation.callActivityOnStop(screen);
                    }
                    screen.finish();
                    instrumentation.callActivityOnDestroy(screen);
                }
                shadowOf(Looper.getMainLooper()).idle();
                RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(tracker);
            }
        };
    }

    /**
     * Idles the main looper until the background calls have answered, then follows each activity
     * the current one started (handing a finished one's result back to its caller), and returns
     * the one left on screen.
     */
    public static Activity settle(Activity activity) throws InterruptedException {
        Deque<Activity> screens = new ArrayDeque<>();
        Deque<Intent> requests = new ArrayDeque<>();
        screens.push(activity);
        requests.push(activity.getIntent());
        for (int round = 0; round < 12; round++) {
            Activity current = screens.peek();
            idle();
            ShadowActivity.IntentForResult next = shadowOf(current).getNextStartedActivityForResult();
            while (next != null && next.intent.getComponent() == null) {
                // An intent for another app (a browser, the system settings) leaves this screen on top.
                next = shadowOf(current).getNextStartedActivityForResult();
            }
            if (next == null) {
                if (!current.isFinishing() || screens.size() == 1) {
                    return current;
                }
                screens.pop();
                Intent request = requests.pop();
                shadowOf(screens.peek()).receiveResult(request, shadowOf(current).getResultCode(),
                        shadowOf(current).getResultIntent());
                continue;
            }
            if (current.isFinishing() && next.requestCode < 0) {
                screens.pop();
                requests.pop();
            }
            try {
                screens.push(Robolectric.buildActivity(
                        Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class),
                        next.intent).setup().get());
                requests.push(next.intent);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return screens.peek();
    }

    /**
     * Runs what the app posts to the main thread until it is done: no Rx work running or due, and
     * nothing due on the main looper, for a while in a row. Fails, naming what is pending, when the
     * app is not done within the patience.
     */
    public static void idle() throws InterruptedException {
        long end = System.currentTimeMillis() + PATIENCE_MS;
        for (int quiet = 0; quiet < QUIET_CHECKS; ) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("The app was still busy after " + PATIENCE_MS + " ms:" + pending());
            }
            // What came to the main looper meanwhile runs first: a message that starts no work
            // (a countdown's tick) does not keep the app busy.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            DUE.removeIf(due -> due.scheduled != null && due.scheduled.isUnsubscribed());
            boolean busy = !running.isEmpty() || !DUE.isEmpty() || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the app's work until done says so (the answer it waits for); fails, naming what the app
     * still had pending, when the answer does not come within the patience.
     */
    public static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + PATIENCE_MS;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("The answer waited for did not come in " + PATIENCE_MS + " ms; pending:" + pending());
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * What the app has pending: the Rx actions running (with where they are), the errors that
     * stopped a stream, the actions due, and the main looper's next message.
     */
    private static String pending() {
        StringBuilder pending = new StringBuilder();
        for (Work work : running) {
            pending.append("\n running on ").append(work.thread.getName()).append(": ").append(work.action.getClass().getName());
            for (StackTraceElement frame : work.thread.getStackTrace()) {
                pending.append("\n   at ").append(frame);
            }
        }
        synchronized (UNHANDLED) {
            for (Throwable error : UNHANDLED) {
                pending.append("\n stopped by an error that no subscriber took: ").append(error);
                for (Throwable cause = error.getCause(); cause != null; cause = cause.getCause()) {
                    pending.append(", caused by ").append(cause);
                }
            }
        }
        for (Work due : DUE) {
            pending.append("\n due: ").append(due.action.getClass().getName());
        }
        return pending.append("\n main looper ").append(shadowOf(Looper.getMainLooper()).isIdle() ? "idle" : "busy")
                .append(", next message: ").append((Object) ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"))
                .toString();
    }

    /** The device grants location and knows where it is. */
    public static void deviceAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).simulateLocation(here);
    }

    /** The device grants location and is beside the stand-in's first campus, as MainActivity needs. */
    public static void deviceAtCampus() {
        deviceAt(42.3601, -71.0942);
    }

    public static PrefsHelper prefs() {
        return new PrefsHelper(RuntimeEnvironment.getApplication()
                .getSharedPreferences("landano", Context.MODE_PRIVATE));
    }

    /** Opens the manifest's launcher activity as a user does; returns the screen it settles on. */
    public static Activity launch() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            return settle(Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs the account in the way the app does on start with saved credentials, the device at campus. */
    public static Activity signIn(String email, String password) throws InterruptedException {
        deviceAtCampus();
        prefs().saveCredentials(email, password).commit();
        Activity shown = launch();
        assertNotNull(prefs().accessToken());
        return shown;
    }

    /** A new account of the stand-in, signed in through the app's own start; returns its email. */
    public static String signInNewAccount() throws InterruptedException {
        String email = "user" + (++accounts) + "-" + System.nanoTime() + "@standin.test";
        StandinApp.server().addAccount(email, "secret-pass-1", "Pat Phone");
        signIn(email, "secret-pass-1");
        return email;
    }

    /** A call of the app's API library for the signed-in user, answered by the stand-in. */
    public static LandanoResponse call(Handler handler, PayloadGenerator generator) {
        String token = prefs().accessToken();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().addHeader("Authorization", "Bearer " + token).build())).build();
        return CallFactory.builder()
                .setBaseUrl(HttpUrl.parse(StandinApp.server().baseUrl()))
                .setProcessors(DefaultProcessors.map())
                .setClient(client)
                .setTimber(new Timber.DebugTree())
                .build()
                .newCall().requestHandler(handler, generator).buildStream()
                .toBlocking().single();
    }

    /**
     * The text of the snackbar the app shows; waits for it. The snackbar is then taken off the
     * screen, as a user swipes it away, so that the next one can show.
     */
    public static String snackbar(Activity screen) throws InterruptedException {
        until(() -> screen.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text) != null);
        TextView text = screen.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        View bar = text;
        while (!(bar instanceof Snackbar.SnackbarLayout)) {
            bar = (View) bar.getParent();
        }
        ((ViewGroup) bar.getParent()).removeView(bar);
        idle();
        return text.getText().toString();
    }

    /** Types text into the field of a TextInputLayout. */
    public static void type(Activity screen, int inputLayoutId, String text) {
        ((TextInputLayout) screen.findViewById(inputLayoutId)).getEditText().setText(text);
    }

    /** Draws the activity's window into target/screens/<name>.png and returns the file. */
    public static File save(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
