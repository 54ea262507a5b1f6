/*
 * Loads the user's notification preferences and sends each switch change back to the server. On
 * attach it subscribes to the view's selection stream, then fetches the user info, whose
 * preferences are sorted by id before being shown. Each selection starts its own update request. A
 * rejected or failed update reverts that switch through toggleSwitchCompat and shows either the
 * server's message or a generic error. A rejection can come from the outer response or from the
 * inner NotificationPreferenceResponse.
 */
package com.landano.ui.notification_preferences;

import com.landano.data.api.ApiHelper;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import landano.api.Handler;
import landano.api.LandanoResponse;
import landano.api.model.NotificationPreference;
import landano.api.model.NotificationPreferenceResponse;
import landano.api.model.UserInfo;
import landano.mvp.Presenter;

public class NotificationPreferencesPresenter extends Presenter<NotificationPreferencesView> {
    public static final String TAG = NotificationPreferencesPresenter.class.getSimpleName();

    private final ApiHelper apiHelper;
    private final SchedulerProvider scheduler;

    @SuppressWarnings("unused")
    @Inject
    public NotificationPreferencesPresenter(final ApiHelper apiHelper,
                                            final SchedulerProvider scheduler) {
        this.apiHelper = apiHelper;
        this.scheduler = scheduler;
    }

    @Override protected void onTakeView(final NotificationPreferencesView view) {
        // Subscribed before the fetch starts, so the selection stream is already being handled
        // when the switches appear.
        addSubscription(view.preferenceSelected().subscribe(this::preferenceClick));
        fetchUserInfo();
    }

    private void fetchUserInfo() {
        addSubscription(apiHelper.fetchUserInfo()
                .compose(scheduler.apply())
                .compose(LoadingTransformer.apply(view::toggleLoading))
                .subscribe(this::handleUserInfoResponse,
                        throwable -> view().showUnexpectedError()));
    }

    private void handleUserInfoResponse(final LandanoResponse response) {
        if (response.isSuccessful()) {
            List<NotificationPreference> sortedList =
                    sortList((UserInfo) response.item(Handler.USER_INFO));

            if (sortedList == null) {
                view().showUnexpectedError();
            } else {
                view().populatePreferences(sortedList);
            }
        } else {
            view().showUnexpectedError();
        }
    }

    /**
     * Sorts the returned list in place and returns that same list.
     */
    private List<NotificationPreference> sortList(final UserInfo userInfo) {
        final List<NotificationPreference> notificationPreferenceList =
                userInfo.notificationPreferences();

        // Ascending by preference id; for example, ids 3, 1, 2 come out as 1, 2, 3.
        Collections.sort(notificationPreferenceList,
                (lhs, rhs) -> lhs.preferenceId() - rhs.preferenceId());

        return notificationPreferenceList;
    }

    private void preferenceClick(final NotificationPreference preference) {
        // No loading indicator is shown for updates, unlike the initial fetch.
        addSubscription(apiHelper.updateNotificationPreferences(preference)
                .compose(scheduler.apply())
                .subscribe((LandanoResponse response) ->
                                handleLandanoResponse(response, preference),
                        e -> {
                            // On a failed request the switch is reverted first, then the error
                            // dialog is shown.
                            view().toggleSwitchCompat(preference);
                            view().showUnexpectedError();
                        }));
    }

    private void handleLandanoResponse(final LandanoResponse response,
                                       final NotificationPreference preference) {
        if (response.isSuccessful()) {
            // An outer success still carries an inner success flag, which handleResponse checks.
            NotificationPreferenceResponse updatePreferenceItem =
                    (NotificationPreferenceResponse) response.item(Handler.UPDATE_NOTIFICATION_PREFERENCES);
            handleResponse(updatePreferenceItem, preference);
        } else {
            // An unsuccessful outer response reverts the switch before any dialog is shown.
            view().toggleSwitchCompat(preference);

            // Falls back to the generic error when the server gives no message.
            if (response.error().message() != null)
                view().showServerError(response.error().message());
            else
                view().showUnexpectedError();
        }

    }

    private void handleResponse(final NotificationPreferenceResponse response, final NotificationPreference preference) {
        // Nothing is shown on success, since the switch already displays the requested value.
        if (!response.isSuccessful()) {
            view().toggleSwitchCompat(preference);

            showError(response);
        }
    }

    private void showError(final NotificationPreferenceResponse response) {
        if (response.message() != null) {
            view().showServerError(response.message());
        } else {
            view().showUnexpectedError();
        }
    }

    @Override public String tag() {
        return TAG;
    }
}
