/*
 * Landing screen that offers signup and login and can show a loading state while the presenter
 * tries an automatic login. LandingPresenter picks the mode through switchMode and calls navToMain
 * on success. The activity reads the auto-login flag and an optional navigation URI from its start
 * Intent. For one URI host, login runs for a result, which this activity passes back to its own
 * caller before finishing.
 */
package com.landano.ui.landing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.landano.R;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;
import com.landano.ui.campus_list.CampusListActivity;
import com.landano.ui.login.LoginActivity;
import com.landano.ui.main.MainActivity;

public class LandingActivity extends BaseActivity<LandingView, LandingPresenter> implements LandingView {

  public static final int MODE_GUEST = 0;
  public static final int MODE_AUTOLOGIN = 1;

  /**
   * Last mode set by switchMode; null until the presenter has called it.
   */
  @Nullable
  Integer mode;

  private static final String EXTRA_AUTO_LOGIN = "LandingActivity.AutoLogin";
  private static final String EXTRA_NAVIGATION_URI = "SignUpActivity.navigationUri";
  private static final int REQUEST_CODE_LOGIN = 112;

  @BindView(R.id.signup)
  View signup;

  @BindView(R.id.login)
  View login;

  @BindView(R.id.loading)
  ProgressBar loading;

  @BindView(R.id.footer)
  ViewGroup footer;

  private Intent data;

  public static void start(Context context) {
    context.startActivity(starter(context, null, false));
  }

  /**
   * Adds NEW_TASK and CLEAR_TASK, so the landing screen replaces the current task. start uses this
   * with no URI and auto-login off.
   */
  public static Intent starter(Context context, @Nullable Uri navigationUri, boolean autoLogin) {
    Intent intent = new Intent(context, LandingActivity.class)
        .putExtra(EXTRA_NAVIGATION_URI, navigationUri)
        .putExtra(EXTRA_AUTO_LOGIN, autoLogin)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    return intent;
  }

  /**
   * Sets no auto-login extra and no task flags, so autoLogin reads false and the existing back
   * stack stays.
   */
  public static Intent starter(Context context, @Nullable Uri navigationUri) {
    Intent intent = new Intent(context, LandingActivity.class)
        .putExtra(EXTRA_NAVIGATION_URI, navigationUri);
    return intent;
  }

  @Override
  public boolean autoLogin() {
    return getIntent().getBooleanExtra(EXTRA_AUTO_LOGIN, false);
  }

  @Override
  protected LandingPresenter createPresenter(AppComponent component) {
    return component.landingPresenter();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.landing;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    signup.setOnClickListener(v -> navToSignup());

    login.setOnClickListener(v -> navToLogin());
  }

  @Override
  protected void onDestroy() {
    // data is set only when login returned RESULT_OK, so every other exit reports RESULT_CANCELED.
    if (data == null) {
      setResult(RESULT_CANCELED, null);
    }
    super.onDestroy();
  }

  @Override
  public void switchMode(int mode) {
    this.mode = mode;
    // MODE_AUTOLOGIN shows the spinner and hides the signup/login footer; any other value, such as
    // MODE_GUEST, does the reverse.
    boolean loadingVisible = mode == MODE_AUTOLOGIN;

    loading.setVisibility(loadingVisible ? View.VISIBLE : View.INVISIBLE);
    footer.setVisibility(loadingVisible ? View.INVISIBLE : View.VISIBLE);
    footer.setClickable(loadingVisible);
  }

  @Override
  public void navToMain() {
    MainActivity.start(this);
  }

  private void navToLogin() {
    Uri navigationUri = (Uri) getIntent().getParcelableExtra(EXTRA_NAVIGATION_URI);
    // Only this host starts login for a result. All other URIs, null included, go through
    // LoginActivity.start and never reach onActivityResult here.
    if (navigationUri != null && navigationUri.getHost() != null && navigationUri.getHost().equals("grubhub-migration")) {
      startActivityForResult(LoginActivity.starter(this, navigationUri), REQUEST_CODE_LOGIN);
    } else {
      LoginActivity.start(this, navigationUri);
    }
  }

  private void navToSignup() {
    CampusListActivity.startForSignup(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == REQUEST_CODE_LOGIN) {

      // A successful login's data is stored and forwarded. For this request code the activity
      // finishes whatever the result.
      if (resultCode == RESULT_OK) {
        this.data = data;
        setResult(RESULT_OK, data);
      }

      finish();
    }
  }
}
