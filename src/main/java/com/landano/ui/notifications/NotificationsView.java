/*
 * The contract a presenter calls to reach the screen: it reads the screen name, asks for
 * navigation and dialogs, and adds cards, passing Action0 callbacks that run when the user clicks.
 */
package com.landano.ui.notifications;

import rx.functions.Action0;

import landano.api.model.ClubLandanoPlan;
import landano.api.model.Notification;
import landano.api.model.ServiceType;

public interface NotificationsView {

    void navToInvite();

    void navToClub(ClubLandanoPlan plan);

    void navToShops(ServiceType type);

    void navToUrl(String url);

    String screenName();

    void navToCatalog(long shopId, ServiceType type);

    void showActionDialog(String title, String msg, String positive, String negative, Action0 positiveListener);

    void showMessageDialog(String title, String msg, String confirmString);

    void addCardNotification(Notification notification, Action0 onClick);
}
