package com.landano.ui.connect_to_kiosk.scan_qr;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.landano.R;
import com.landano.Screens;
import com.landano.data.PrefsHelper;
import com.landano.ui.connect_to_kiosk.CameraPermissionActivity;
import com.landano.ui.connect_to_kiosk.kiosk_connected.KioskConnectedActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandinApp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ordering at a kiosk: the camera, the kiosk's QR code, the session the kiosk takes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
public class KioskOrderingTest {

    @Rule
    public final TestRule closed = Screens.closedAfterEachTest();

    private static int accounts;

    /** A new account (each has its own kiosk session), signed in as the app does on start. */
    private static void signIn() throws InterruptedException {
        String email = "kiosk" + (++accounts) + "-" + System.nanoTime() + "@standin.test";
        StandinApp.server().addAccount(email, "kiosk-password-1", "Kim Kiosk");
        Context app = RuntimeEnvironment.getApplication();
        new PrefsHelper(app.getSharedPreferences("landano", Context.MODE_PRIVATE))
                .saveCredentials(email, "kiosk-password-1").commit();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            Screens.settle(Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String kioskUrl(String code) {
        return "https://orderapp.example/kiosk?v=1&qr_code=" + code;
    }

    private static void scan(Activity scanner, String text) throws InterruptedException {
        ((ScannerFragment) ((FragmentActivity) scanner).getSupportFragmentManager()
                .findFragmentById(R.id.scanner_fragment)).readCode(text);
        Screens.idle();
    }

    @Test
    public void scanAKioskCodeAndConnect() throws Exception {
        signIn();
        Context app = RuntimeEnvironment.getApplication();
        Activity permission = Robolectric.buildActivity(CameraPermissionActivity.class,
                new Intent(app, CameraPermissionActivity.class)).setup().get();
        permission.findViewById(R.id.askPermissionBtn).performClick();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(permission).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        permission.onRequestPermissionsResult(shadowOf(permission).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Activity scanner = Screens.settle(permission);
        assertEquals(ScanQRActivity.class, scanner.getClass());

        scan(scanner, kioskUrl("NF-GRILL-1"));
        // The session waits for the kiosk; the scanner shows it is connecting.
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.connectingText).getVisibility());
        assertTrue(StandinApp.server().connectKiosk("NF-GRILL-1") >= 1);

        Activity connected = Screens.settle(scanner);
        assertEquals(KioskConnectedActivity.class, connected.getClass());
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void wrongCodesAreRefusedAndTheScannerReadsAgain() throws Exception {
        signIn();
        Context app = RuntimeEnvironment.getApplication();
        // With the camera already allowed, the permission screen goes straight to the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity permission = Robolectric.buildActivity(CameraPermissionActivity.class,
                new Intent(app, CameraPermissionActivity.class)).setup().get();
        Activity scanner = Screens.settle(permission);
        assertEquals(ScanQRActivity.class, scanner.getClass());

        scan(scanner, "https://elsewhere.example/menu?qr_code=NF-GRILL-1");
        assertEquals(app.getString(R.string.qr_not_matching), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.titleText).getVisibility());
        assertEquals(View.INVISIBLE, scanner.findViewById(R.id.connectingText).getVisibility());

        // An unknown kiosk code: the stand-in refuses the session.
        scan(scanner, kioskUrl("NO-SUCH-KIOSK"));
        assertEquals(app.getString(R.string.qr_server_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.titleText).getVisibility());
        assertEquals(ScanQRActivity.class, Screens.settle(scanner).getClass());
    }
}
