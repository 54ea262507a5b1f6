/*
 * Contract the notification-preferences presenter drives. The presenter reads the stream of
 * toggled preferences and calls back to show loading, the sorted list and errors, or to revert a
 * switch after a failed update.
 */
package com.landano.ui.notification_preferences;

import java.util.List;

import rx.Observable;

import landano.api.model.NotificationPreference;

public interface NotificationPreferencesView {

    Observable<NotificationPreference> preferenceSelected();

    void toggleLoading(boolean enabled);

    void showServerError(String message);

    void showUnexpectedError();

    void populatePreferences(List<NotificationPreference> preferences);

    void toggleSwitchCompat(NotificationPreference preference);

}
