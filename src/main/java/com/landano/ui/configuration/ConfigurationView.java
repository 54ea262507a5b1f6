/*
 * Contract between the presenter and its activity: the presenter reads the launch Intent, string
 * resources and the pause flag through it, and asks it to perform each navigation.
 */
package com.landano.ui.configuration;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.landano.ui.main.MainActivity.MainTab;

import landano.api.model.ServiceType;

public interface ConfigurationView {
  String getAString(int id);

  Intent intent();

  void navToSignUp(@Nullable Uri data, boolean isSigninAndLanding);

  void navToMain(@MainTab String mainTab);

  void navToMainAndGetGrubhubToken(@MainTab String mainTab);

  void navToMainAndSubmitPromoCode(final String promoCode);

  void navToClubDeeplink();

  void navToPaymentsDeeplink();

  void navToInviteDeeplink();

  void navToShopDeeplink(long shopId, ServiceType serviceType);

  void navToAddAddressDeepLink();

  void navigateToPushSettings();

  void navigateToDevicePushSettings();

  /**
   * True once the activity has been paused; the presenter uses it to avoid routing a migration
   * link a second time.
   */
  boolean onPauseCalled();
}
