/*
 * Injectable wrapper that forwards each post or cancel call unchanged to
 * NotificationManagerCompat, so callers can receive this class through injection.
 */
package com.landano.di;

import android.app.Notification;
import android.support.v4.app.NotificationManagerCompat;

import javax.inject.Inject;

public class Notifier {

    private final NotificationManagerCompat manager;

    @Inject
    public Notifier(NotificationManagerCompat manager) {
        this.manager = manager;
    }

    public void notify(int id, Notification notification) {
        manager.notify(id, notification);
    }

    /**
     * A tag and an id together identify a notification posted this way, so cancelling it needs the
     * same tag and id.
     */
    public void notify(String tag, int id, Notification notification) {
        manager.notify(tag, id, notification);
    }

    public void cancel(int id) {
        manager.cancel(id);
    }

    public void cancel(String tag, int id) {
        manager.cancel(tag, id);
    }
}
