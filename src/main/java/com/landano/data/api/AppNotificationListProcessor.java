/*
 * Post-processes parsed notifications. Those with no target screen are posted on the event bus and
 * dropped from the list, and the rest are saved to the database and returned.
 */
package com.landano.data.api;

import android.content.Context;
import android.text.TextUtils;

import com.landano.LandanoApp;
import com.landano.data.RxBus;
import com.landano.data.db.DbHelper;
import com.landano.data.events.NotificationEvent;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import landano.api.model.Notification;
import landano.api.processors.NotificationListProcessor;

public class AppNotificationListProcessor extends NotificationListProcessor {

    @Inject RxBus bus;
    @Inject DbHelper dbHelper;

    @Inject
    public AppNotificationListProcessor(Context context) {
        // Besides being marked for injection, the constructor injects its own fields from the
        // application component, so bus and dbHelper are set whether the factory builds it or a
        // caller does directly.
        LandanoApp.from(context).appComponent().inject(this);
    }

    @Override
    public List<Notification> process(String content) {
        List<Notification> notifications = super.process(content);
        // An explicit iterator lets entries be removed during the loop. For example, three
        // notifications where one has no screen produce one event, two stored rows and a returned
        // list of two.
        for (Iterator<Notification> iterator = notifications.iterator(); iterator.hasNext(); ) {
            Notification notification = iterator.next();
            if (TextUtils.isEmpty(notification.screen())) {
                bus.post(new NotificationEvent(notification));
                iterator.remove();
            }
        }
        dbHelper.insertNotifications(notifications);
        return notifications;
    }

}
