/*
 * Callbacks the presenter uses to drive the verification screen; PhoneVerificationActivity
 * implements them.
 */
package com.landano.ui.phone_verification;

interface PhoneVerificationView {
  void showServerError(final String message);

  void showUnexpectedError();

  void toggleLoading(final boolean isLoading);

  void showPinCodeFragment(final String phone);

  void resolve(final String phone);

  boolean isOnBoarding();

  void navToSelectCampus();
}
