/*
 * Receives Firebase Cloud Messaging callbacks and forwards incoming messages and new device tokens
 * to an FcmServiceDelegate, which it gets by injecting itself from the app component when it is
 * created.
 */
package com.landano.components.gcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.landano.LandanoApp;

import javax.inject.Inject;

import timber.log.Timber;

public class FcmService extends FirebaseMessagingService {

    @Inject FcmServiceDelegate delegate;

    @Inject Timber.Tree timber;

    @Override
    public void onCreate() {
        super.onCreate();
        // Fills delegate and timber; this must come before delegate.onCreate, which would
        // otherwise hit a null field.
        LandanoApp.from(this).appComponent().inject(this);

        delegate.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        delegate.onMessageReceived(remoteMessage);
    }

    /**
     * Passes the refreshed token on to the delegate.
     *
     * @param s Firebase device token
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        delegate.onTokenRefresh(s);
    }
}
