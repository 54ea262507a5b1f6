package com.landano;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: runs the app's background work to rest, follows started activities, saves screens. */
public final class Screens {

    private Screens() {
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
            idle(1500);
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

    /** Lets Rx's io threads answer and runs what they post to the main thread. */
    public static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles until done says so, for up to ten seconds (the backend's answer may take a while). */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            idle(250);
        }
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
