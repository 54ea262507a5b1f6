package com.landano.components.gcm;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.landano.Screens;
import com.landano.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

import standin.StandinApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Push messages and device tokens handed to the app's messaging service, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
public class PushNotificationsTest {

    @Rule
    public final TestRule closed = Screens.closedAfterEachTest();

    /**
     * Counts the accounts made so far. Together with System.nanoTime it keeps each generated email
     * distinct from earlier ones.
     */
    private static int accounts;

    /** Signs a fresh account in the way a returning user starts the app: saved credentials, launcher. */
    private static String signIn() throws Exception {
        // For example, the first call makes "push1-" followed by the current nanoTime and
        // "@standin.test".
        String email = "push" + (++accounts) + "-" + System.nanoTime() + "@standin.test";
        StandinApp.server().addAccount(email, "push-password-1", "Pia Push");
        Activity shown = Screens.signIn(email, "push-password-1");
        // Screens.signIn checks only that a token was saved. This also checks that the screens
        // settled on the main screen.
        assertEquals(MainActivity.class, shown.getClass());
        // Back from the location screen the main screen resumes, and its presenter takes it again.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(shown);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(shown);
        // Lets the work started by the resume finish before the caller asserts on the server's
        // state.
        Screens.idle();
        return email;
    }

    /** Starts the service as its host does and hands it the intents in turn. */
    private static void deliver(Intent... intents) throws InterruptedException {
        // The service is created once. Each intent then goes through startCommand with start id i
        // + 1 (1, 2, ...), and it is destroyed only after the last, so all intents of one call
        // reach one instance.
        ServiceController<FcmService> service = Robolectric.buildService(FcmService.class).create();
        for (int i = 0; i < intents.length; i++) {
            service.withIntent(intents[i]).startCommand(0, i + 1);
        }
        service.destroy();
        // Runs any Rx work the service started, such as sending a token, to rest before the test
        // reads the server or the notification manager.
        Screens.idle();
    }

    /**
     * A null title makes a data-only message, and body is then ignored. The data are alternating
     * key and value pairs: message("Order", "Status changed", "landano.category", "order_status")
     * adds three extras, and an odd count throws at data[i + 1].
     */
    private static Intent message(String title, String body, String... data) {
        Bundle extras = new Bundle();
        if (title != null) {
            extras.putString("gcm.notification.title", title);
            extras.putString("gcm.notification.body", body);
        }
        for (int i = 0; i < data.length; i += 2) {
            extras.putString(data[i], data[i + 1]);
        }
        return new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtras(extras);
    }

    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf(manager());
    }

    @Test
    public void signedInDeviceSendsItsTokenAndShowsPushedMessages() throws Exception {
        // Signing in already made the main screen report the device's current token for this
        // account.
        String email = signIn();
        // The main screen reports the device's token on start.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), StandinApp.server().deviceToken(email));

        // The token is unique to the account, so the next check can only pass if this delivery
        // reached the server.
        deliver(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                .putExtra(FirebaseMessagingService.EXTRA_TOKEN, "refreshed-token-" + email));
        assertEquals("refreshed-token-" + email, StandinApp.server().deviceToken(email));

        deliver(message("Order ready", "Your order is ready for pickup"));

        // The token delivery above posts nothing, so only the order message is counted.
        List<Notification> shown = notifications().getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals(FcmServiceDelegate.DEFAULT_CHANNEL_ID, notification.getChannelId());
        assertNotNull(manager().getNotificationChannel(FcmServiceDelegate.DEFAULT_CHANNEL_ID));
        assertEquals("Order ready", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your order is ready for pickup",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The saved intent is the one the PendingIntent would start, showing the screen a tap on
        // the notification opens.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void messagesForOtherHandlersAndDataOnlyMessagesPostNothing() throws Exception {
        // All three go to one service instance: "_ab" set to exactly "true", the "order_status"
        // category, and a message with no notification keys.
        deliver(message("Sale", "From the marketing SDK", "_ab", "true"),
                message("Order", "Status changed", "landano.category", "order_status"),
                message(null, null, "order_id", "42"));
        assertEquals(0, notifications().size());

        // "_ab" other than exactly "true", and an empty category, are shown, each in its own slot.
        deliver(message("One", "first", "_ab", "TRUE"),
                message("Two", "second", "landano.category", ""));
        // Two and not one shows that the second notification did not replace the first.
        assertEquals(2, notifications().size());
    }
}
