/*
 * Operations LoginPresenter needs from the login screen, implemented by LoginActivity: stepping
 * the wizard, navigating after login, reading the shared LoginData, and showing loading and
 * messages.
 */
package com.landano.ui.login;

import android.content.Context;

public interface LoginView {
    void showNextFragment();

    boolean hasNextFragment();

    void navToNextScreen();

    LoginData loginData();

    void toggleLoading(boolean active);

    void showPasswordReminderSent();

    void showServerError(String message);

    String getStringResource(int errorText);

    Context getAppContext();
}
