/*
 * Operations the settings screen offers its presenter: the render methods push values into the UI,
 * the Observable methods expose user edits and clicks as RxJava 1 streams, and the remaining
 * methods start navigation or toggle the loading state.
 */
package com.landano.ui.settings;

import android.support.annotation.Nullable;

import com.landano.data.ActivityResult;

import rx.Observable;

import landano.api.model.Campus;

public interface SettingsView {
  void renderName(String name);

  void renderEmailReceipts(boolean option);

  void renderSmsNotifications(boolean option);

  void renderEmail(String email);

  /**
   * Implementations must accept null here and for the campus below.
   */
  void renderPhone(@Nullable String phone);

  void renderCampus(@Nullable Campus campus);

  void renderAffiliation(String affiliation);

  Observable<String> nameChanges();

  Observable<String> phoneChanges();

  Observable<Boolean> emailReceiptsChanges();

  Observable<Boolean> smsNotificationsChanges();

  void saveAffiliation(String data);

  Observable<Void> signOutClicks();

  Observable<Void> ratingClicks();

  Observable<Void> notificationPreferencesClick();

  void startNotificationPreferencesActivity();

  void navToLanding();

  void navToGooglePlay();

  void toggleLoading(boolean loading);

  boolean openPushSettingsDeepLink();

  ActivityResult consumeActivityResult();
}
