/*
 * Operations the sign-up presenter calls on its screen: step navigation, shared data, loading,
 * errors and exits.
 */
package com.landano.ui.signup;

public interface SignUpView {
    boolean hasNextFragment();
    void showNextFragment();

    SignUpData signUpData();
    void toggleLoading(boolean visible);

    void navToOnBoarding();

    void navToLogin();
    void navToPhoneVerification();

    void showServerError(String errorMessage);
    void showUnexpectedError();
}
