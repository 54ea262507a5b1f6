/*
 * Decides how the landing screen starts. When the view is taken, stored credentials plus the
 * view's auto-login flag choose between auto-login and guest mode. Auto-login sends the stored
 * email and password to the API and navigates to main on success. On any failure it logs, drops
 * the stored user data and falls back to guest mode.
 */
package com.landano.ui.landing;

import android.support.annotation.Nullable;

import com.landano.data.PrefsHelper;
import com.landano.data.api.ApiHelper;
import com.landano.di.SchedulerProvider;
import com.landano.ui.login.LoginData;

import javax.inject.Inject;

import landano.mvp.Presenter;

import timber.log.Timber;

public class LandingPresenter extends Presenter<LandingView> {

  public static final String TAG = "LandingPresenter";

  private final SchedulerProvider scheduler;
  private final ApiHelper apiHelper;
  private final PrefsHelper prefsHelper;
  private final Timber.Tree timber;

  @Inject
  public LandingPresenter(SchedulerProvider scheduler,
                          ApiHelper apiHelper,
                          PrefsHelper prefsHelper,
                          Timber.Tree timber) {
    this.scheduler = scheduler;
    this.apiHelper = apiHelper;
    this.prefsHelper = prefsHelper;
    this.timber = timber;
  }

  @Override
  public String tag() {
    return TAG;
  }

  @Override
  protected void onTakeView(LandingView view) {
    LoginData credentials = prefsHelper.credentials();

    // Both conditions are needed: without stored credentials the screen stays in guest mode even
    // when auto-login was requested.
    if (view.autoLogin() && credentials != null) {
      view().switchMode(LandingActivity.MODE_AUTOLOGIN);
      attemptAutoLogin(credentials);
    } else {
      view().switchMode(LandingActivity.MODE_GUEST);
    }
  }

  private void attemptAutoLogin(LoginData credentials) {
    addSubscription(apiHelper.login(credentials.getEmail(), credentials.getPassword())
        .compose(scheduler.apply())
        .subscribe(resp -> {
          // Stored user data is removed in both outcomes before the view reacts.
          if (resp.isSuccessful()) {
            prefsHelper.removeUserData();
            view().navToMain();
          } else {
            // An unsuccessful response has no Throwable, so null is logged in its place.
            handleAutoLoginError(null);
          }
        }, this::handleAutoLoginError));
  }

  private void handleAutoLoginError(@Nullable Throwable throwable) {
    timber.w(throwable, "Auto-login failed, fallback to onboarding");
    prefsHelper.removeUserData();
    view().switchMode(LandingActivity.MODE_GUEST);
  }
}
