package com.landano.ui.connect_to_kiosk.scan_qr;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import com.landano.R;
import com.landano.Screens;
import com.landano.ui.connect_to_kiosk.CameraPermissionActivity;
import com.landano.ui.connect_to_kiosk.kiosk_connected.KioskConnectedActivity;
import com.landano.ui.main.MainScreenTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandinApp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ordering at a kiosk: the scanner from the main screen, the kiosk's QR code, the session the kiosk takes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
public class KioskOrderingTest {

    @Rule
    public final TestRule closed = Screens.closedAfterEachTest();

    /**
     * A new user of Northfield, whose shops have kiosks (each user has its own kiosk session), taps
     * the scan item of the main screen's menu; returns the screen it leads to.
     */
    private static Activity tapScan() throws InterruptedException {
        String email = MainScreenTest.newAccount();
        StandinApp.server().setCampus(email, 1);
        Activity main = MainScreenTest.signedInMain(email);
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        Screens.until(() -> menu.findItem(R.id.scan_qr).isVisible());
        assertTrue(menu.findItem(R.id.scan_qr).isVisible());
        menu.performIdentifierAction(R.id.scan_qr, 0);
        return Screens.settle(main);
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
        // The camera is asked for first.
        Activity permission = tapScan();
        assertEquals(CameraPermissionActivity.class, permission.getClass());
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

        // The scanner learns of it at its next poll.
        Screens.until(scanner::isFinishing);
        Activity connected = Screens.settle(scanner);
        assertEquals(KioskConnectedActivity.class, connected.getClass());
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void wrongCodesAreRefusedAndTheScannerReadsAgain() throws Exception {
        // With the camera already allowed, the permission screen goes straight to the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity scanner = tapScan();
        assertEquals(ScanQRActivity.class, scanner.getClass());
        Context app = RuntimeEnvironment.getApplication();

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
