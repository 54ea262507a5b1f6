/*
 * When a view is taken, loads the stored notifications for the view's screen name and passes any
 * non-empty list through the scheduler transformer to displayNotifications. Each notification is
 * handled by its display type: fullscreen ones navigate to the club screen at once, pop-ups open a
 * dialog, and cards go to the view. The click action is chosen from the notification's type and,
 * for deep links, from its action name and JSON action params, while links open a URL. Once the
 * list has been handled, the notifications for that screen are deleted from the database.
 */
package com.landano.ui.notifications;

import com.google.gson.JsonObject;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.db.DbHelper;
import com.landano.di.SchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;

import rx.Observable;
import rx.functions.Action0;

import landano.api.GsonUtils;
import landano.api.model.ClubLandanoPlan;
import landano.api.model.Notification;
import landano.api.model.ServiceType;
import landano.api.processors.ClubLandanoProcessor;
import landano.mvp.Presenter;

public class NotificationsPresenter extends Presenter<NotificationsView> {

    public static final String TAG = "NotificationsPresenter";

    private final DbHelper dbHelper;
    private final SchedulerProvider schedulerProvider;
    private final TrackingHelper trackingHelper;

    @Inject
    public NotificationsPresenter(DbHelper dbHelper,
                                  SchedulerProvider schedulerProvider,
                                  TrackingHelper trackingHelper) {
        this.dbHelper = dbHelper;
        this.schedulerProvider = schedulerProvider;
        this.trackingHelper = trackingHelper;
    }

    @Override
    protected void onTakeView(NotificationsView view) {
        // Empty lists are filtered out here so displayNotifications can always read element 0.
        addSubscription(Observable.just(view.screenName())
                .flatMap(screenName -> dbHelper.fetchNotificationsForScreen((String) screenName))
                .filter(notifications -> !notifications.isEmpty())
                .compose(schedulerProvider.apply())
                .subscribe(this::displayNotifications));
    }

    private void displayNotifications(List<Notification> notifications) {
        // The first notification's screen names the set deleted after the loop.
        String screen = notifications.get(0).screen();
        for (Notification notification : notifications) {
            try {
                // 0 = card, 1 = pop-up, 2 = fullscreen
                switch (notification.notificationType()) {
                    case Notification.NOTIFICATION_TYPE_FULLSCREEN:
                        handleFullscreenNotification(notification);
                        break;
                    case Notification.NOTIFICATION_TYPE_POPUP:
                        handlePopUpNotification(notification);
                        break;
                    case Notification.NOTIFICATION_TYPE_CARDS:
                        handleCardNotification(notification);
                        break;
                }
            } catch (JSONException e) {
                // A JSON error in one notification is passed to the error handler and the loop
                // moves on to the next.
                handleNotificationDisplayError(notification, e);
            }
        }

        // Observable.just evaluates its argument at once, so the delete runs on the current thread
        // right here; only its result passes through the scheduler transformer.
        Observable.just(dbHelper.deleteNotificationsForScreen(screen))
                .compose(schedulerProvider.apply())
                .subscribe();
    }

    private void handleFullscreenNotification(Notification notification) {
        try {
            // The club action is built and run at once instead of waiting for a click; a JSON
            // error is printed and the notification shows nothing.
            navToClubAction(notification.actionParams()).call();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handlePopUpNotification(Notification notification) throws JSONException {
        Action0 action = findAction(notification);
        if (action == null) {
            // With no action, the cancel button text becomes the dialog's only button.
            view().showMessageDialog(notification.title(), notification.description(), notification.cancelButton());
        } else {
            // The click callback records the click for tracking before it runs the action.
            view().showActionDialog(notification.title(), notification.description(),
                    notification.additionalButton(), notification.cancelButton(),
                    new NotificationClickCallback(trackingHelper, notification, view().screenName(), action));
        }
    }

    private void handleCardNotification(Notification notification) throws JSONException {
        Action0 action = findAction(notification);
        view().addCardNotification(notification, action);
    }

    private Action0 findAction(Notification notification) throws JSONException {
        if (notification.type() == null) {
            // No type means no action, so pop-ups get the plain message dialog and cards get no
            // click listener.
            return null;
        }
        switch (notification.type()) {
            case Notification.TYPE_LINK:
                return makeUrlAction(notification);
            case Notification.TYPE_DEEPLINK:
                return findActionForDeeplink(notification);
            // Alerts and unknown types fall through to null.
            case Notification.TYPE_ALERT:
            default:
                return null;
        }
    }

    private Action0 makeUrlAction(Notification notification) {
        // The link is read when the action runs, not when it is built.
        return () -> view().navToUrl(notification.link());
    }

    private Action0 findActionForDeeplink(Notification notification) throws JSONException {
        if (notification.action() == null) {
            return null;
        }
        // Any failure while parsing params, such as a missing key reached through
        // get(...).getAsString(), returns null, so the notification is shown without an action.
        try {
            switch (notification.action()) {
                case Notification.ACTION_INVITE:
                    return navToInviteAction();
                case Notification.ACTION_MEMBERSHIP:
                    return navToClubAction(notification.actionParams());
                case Notification.ACTION_CATALOG:
                    return navToCatalogAction(notification.actionParams());
                case Notification.ACTION_SHOPS:
                    return navToShopListAction(notification.actionParams());
                default:
                    return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    private Action0 navToShopListAction(String actionParams) {
        // Reads a service_type string from the action params and converts it before the action is
        // built, so bad params fail here and not on click.
        ServiceType serviceType = ServiceType.fromString(GsonUtils.parseJsonObject(actionParams).get("service_type").getAsString());
        return () -> view().navToShops(serviceType);
    }

    private Action0 navToClubAction(String actionParams) throws JSONException {
        ClubLandanoPlan plan = ClubLandanoProcessor.parsePlan(GsonUtils.parseJsonObject(actionParams));
        return () -> view().navToClub(plan);
    }

    private Action0 navToInviteAction() {
        return () -> view().navToInvite();
    }

    private Action0 navToCatalogAction(String actionParams) throws JSONException {
        JsonObject jsonObject = GsonUtils.parseJsonObject(actionParams);
        String serviceTypeString = jsonObject.get("service_type").getAsString();
        // For params holding a service_type and "shop_id": 42, the action later calls
        // navToCatalog(42, type).
        long shopId = jsonObject.get("shop_id").getAsLong();
        ServiceType serviceType = ServiceType.fromString(serviceTypeString);

        return () -> view().navToCatalog(shopId, serviceType);
    }

    private void handleNotificationDisplayError(Notification notification, Exception e) {
    }

    @Override
    public String tag() {
        return TAG;
    }

    /**
     * Wraps an action so each click first reports the notification's id, type, screen and whether
     * it is a pop-up, then runs the wrapped action.
     */
    public static class NotificationClickCallback implements Action0 {
        private final TrackingHelper trackingHelper;
        private final Notification notification;
        private final String screen;
        private final Action0 action;

        public NotificationClickCallback(TrackingHelper trackingHelper,
                                         Notification notification,
                                         String screen,
                                         Action0 action) {
            this.trackingHelper = trackingHelper;
            this.notification = notification;
            this.screen = screen;
            this.action = action;
        }

        @Override
        public void call() {
            int notificationType = notification.notificationType();
            // True only for the pop-up display type; cards and fullscreen give false.
            boolean isPopup = notificationType == Notification.NOTIFICATION_TYPE_POPUP;
            trackingHelper.notificationClicked(notification.id(), notification.type(), screen, isPopup);
            action.call();
        }
    }
}
