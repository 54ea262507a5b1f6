/*
 * Turns Firebase messages into system notifications and reports refreshed device tokens.
 * onMessageReceived filters incoming messages, and those with a notification payload are posted by
 * sendNotification under a running id taken from count. New tokens go to the tracking helper and
 * the API only when prefs hold an access token.
 */
package com.landano.components.gcm;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.google.firebase.messaging.RemoteMessage;
import com.landano.R;
import com.landano.data.PrefsHelper;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.di.Notifier;
import com.landano.di.SchedulerProvider;
import com.landano.ui.main.MainActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class FcmServiceDelegate {
    public static final String TAG = FcmServiceDelegate.class.getName();

    public static final String DEFAULT_CHANNEL_ID = "default_notification_channel_id";

    public static final String KEY_TITLE = "data.title";
    public static final String KEY_TEXT = "data.text";

    private final TrackingHelper trackingHelper;
    /**
     * Holds the next notification id, starting at 1; it is read for the PendingIntent request code
     * and then advanced when the notification is posted, so the first message uses 1 for both and
     * leaves the counter at 2.
     */
    private final AtomicInteger count = new AtomicInteger(1);

    private final Context context;
    private final Notifier notifier;
    private final ApiHelper apiHelper;
    private final PrefsHelper prefsHelper;
    private final SchedulerProvider schedulerProvider;

    @Inject
    public FcmServiceDelegate(Context context, Notifier notifier,
                       ApiHelper apiHelper,
                       PrefsHelper prefsHelper,
                       TrackingHelper trackingHelper,
                       SchedulerProvider schedulerProvider) {
        this.context = context;
        this.notifier = notifier;
        this.apiHelper = apiHelper;
        this.prefsHelper = prefsHelper;
        this.trackingHelper = trackingHelper;
        this.schedulerProvider = schedulerProvider;
    }

    public void onCreate() {

    }

    /**
     * Builds and posts a notification that opens {@link MainActivity} when tapped.
     *
     * @param title The notification title
     * @param text  The notification text
     */
    private void sendNotification(String title, String text) {
        Intent activityIntent = new Intent(context, MainActivity.class);

        // Each notification uses its own request code, matching its id; FLAG_ONE_SHOT lets the
        // PendingIntent be sent only once.
        PendingIntent activityPendingIntent = PendingIntent.getActivity(context, count.get(),
                activityIntent, PendingIntent.FLAG_ONE_SHOT);

        // Posts to DEFAULT_CHANNEL_ID; the body appears both as short text and as expandable big
        // text, and auto-cancel removes the notification once it is tapped.
        Notification notification = new NotificationCompat.Builder(context, DEFAULT_CHANNEL_ID)
                .setSmallIcon(R.drawable.status_bar_icon_white)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(context, R.color.primary))
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(activityPendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .build();

        // The tag and id together identify the notification, so each call gets a new id instead of
        // replacing the previous notification.
        notifier.notify(TAG, count.getAndIncrement(), notification);
    }

    /**
     * Returns true only when the "_ab" value equals "true" exactly; for example, "TRUE" or a
     * missing key gives false, and null data gives false without a lookup.
     */
    static boolean isAppboyPushMessage(Map<String, String> data) {
        return data != null &&
                data.containsKey("_ab") &&
                "true".equals(data.get("_ab"));
    }

    /**
     * Null messages or data, messages flagged by "_ab", messages with a non-empty
     * "landano.category", and data-only messages are all dropped. Title and body may still be
     * null.
     */
    public void onMessageReceived(RemoteMessage message) {
        if (message == null || message.getData() == null) {
            return;
        } else if (isAppboyPushMessage(message.getData())) {
            return;
        } else if (!TextUtils.isEmpty(message.getData().get("landano.category"))) {
            return;
        }

        RemoteMessage.Notification notification = message.getNotification();
        if (notification == null) {
            return;
        }

        sendNotification(notification.getTitle(), notification.getBody());
    }

    public void onTokenRefresh(String token) {
        String accessToken = prefsHelper.accessToken();

        // Any non-null access token, even an empty one, lets the new token be registered and
        // uploaded.
        if (accessToken != null) {
            trackingHelper.registerGcm(token);

            // Both callbacks ignore their argument, so upload failures are swallowed instead of
            // reaching RxJava's missing-onError handling, and the subscription is neither kept nor
            // cancelled.
            apiHelper.updateDeviceToken(token)
                    .compose(schedulerProvider.apply())
                    .subscribe(
                            baseResponse -> {},
                            throwable -> {}
                    );
        }
    }
}
