/*
 * Hosts phone verification. It first shows PhoneFragment, swaps in PinCodeFragment when the
 * presenter asks, and shows errors and a loading overlay for the presenter. Launch options travel
 * as Intent extras and are read back on demand: whether this is onboarding, an optional sign-up
 * Uri handed to SelectCampusActivity, and whether the pin screen offers a verify-later button.
 * Outside onboarding, the finished phone number goes back to the caller as the activity result,
 * which extractResult reads.
 */
package com.landano.ui.phone_verification;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.transition.Fade;
import android.transition.TransitionInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;
import com.landano.data.utils.DeviceUtils;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;
import com.landano.ui.signup.campus_member.SelectCampusActivity;

public class PhoneVerificationActivity extends BaseActivity<PhoneVerificationView, PhoneVerificationPresenter> implements PhoneVerificationView {

  /**
   * The keys are private, so callers build the Intent with starter() and read the result with
   * extractResult().
   */
  private static final String EXTRA_IS_ONBOARDING = "PhoneVerificationActivity.isOnboarding";
  private static final String EXTRA_PHONE_RESULT = "PhoneVerificationActivity.phoneResult";
  private static final String EXTRA_SHOW_VERIFY_LATER_BUTTON = "PhoneVerificationActivity.showVerifyLaterButton";
  private static final String EXTRA_SIGN_UP_NAVIGATION_URI = "SignUpActivity.navigationUri";

  @BindView(R.id.coordinator) CoordinatorLayout coordinator;
  @BindView(R.id.loading) FrameLayout loading;


  public static Intent starter(final Context context,
                               @Nullable final Uri navigationUri,
                               final boolean showVerifyLaterButton,
                               final boolean isOnboarding) {
    final Intent intent = new Intent(context, PhoneVerificationActivity.class);
    intent.putExtra(EXTRA_IS_ONBOARDING, isOnboarding);
    intent.putExtra(EXTRA_SIGN_UP_NAVIGATION_URI, navigationUri);
    intent.putExtra(EXTRA_SHOW_VERIFY_LATER_BUTTON, showVerifyLaterButton);
    return intent;
  }

  /**
   * Returns null when no result Intent came back, as happens when the user leaves before resolve()
   * sets one.
   */
  public static String extractResult(final Intent data) {
    return data == null ? null : data.getStringExtra(EXTRA_PHONE_RESULT);
  }

  @Override
  protected PhoneVerificationPresenter createPresenter(AppComponent appComponent) {
    return appComponent.phoneVerificationPresenter();
  }

  @Override
  protected void onCreate(final @Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only on a fresh start: after recreation the FragmentManager restores the shown fragment
    // itself, and adding another would place a duplicate.
    if (savedInstanceState == null) {
      showFragment(PhoneFragment.newInstance(), false);
    }
  }

  @Override
  public void showPinCodeFragment(final String phone) {
    // Added to the back stack so that Back returns to the phone entry screen.
    showFragment(PinCodeFragment.newInstance(phone, showVerifyLaterButton()), true);
  }

  private void showFragment(final Fragment fragment, final boolean backstack) {
    final FragmentManager fragmentManager = getSupportFragmentManager();
    final FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.setCustomAnimations(R.anim.on_boarding_fragment_enter, R.anim.on_boarding_fragment_exit,
        R.anim.on_boarding_fragment_pop_enter, R.anim.on_boarding_fragment_pop_exit);

    if (backstack) {
      transaction.addToBackStack(null);
    }

    // Shared-element transitions need API 21 or later, and only the move to the pin screen carries
    // them.
    if(DeviceUtils.isLollipop() && fragment instanceof PinCodeFragment) {
      addSharedElementTransition(fragment, transaction);
    }

    // Animations and shared elements are set first so that they apply to this replace.
    transaction.replace(R.id.container, fragment);
    transaction.commit();
  }

  @SuppressLint("NewApi")
  private void addSharedElementTransition(final Fragment fragment, final FragmentTransaction transaction) {
    if(DeviceUtils.isLollipop()) {
      fragment.setEnterTransition(new Fade());
      fragment.setSharedElementEnterTransition(TransitionInflater.from(this).inflateTransition(android.R.transition.move));
      // These views are looked up in the activity's current layout, so they come from the outgoing
      // phone screen; each name passed is the transition name the incoming fragment's matching
      // view must carry.
      final View title = ButterKnife.findById(this, R.id.phone_fragment_title);
      final View phone = ButterKnife.findById(this, R.id.phone);
      transaction.addSharedElement(title, title.getTransitionName());
      transaction.addSharedElement(phone, phone.getTransitionName());
    }
  }

  @Override
  public void showServerError(String message) {
    Snackbar.make(coordinator, message, Snackbar.LENGTH_LONG).show();
  }

  @Override
  public void showUnexpectedError() {
    Snackbar.make(coordinator, R.string.error_unexpected, Snackbar.LENGTH_LONG).show();
  }

  @Override
  public void toggleLoading(boolean isLoading) {
    loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
  }

  /**
   * Ends with RESULT_OK and the phone, verified or deferred, in the extra that extractResult
   * reads.
   */
  @Override
  public void resolve(String phone) {
    final Intent result = new Intent().putExtra(EXTRA_PHONE_RESULT, phone);
    setResult(Activity.RESULT_OK, result);
    finish();
  }

  @Override
  public boolean isOnBoarding() {
    // False when the activity was started without this extra.
    return this.getIntent().getBooleanExtra(EXTRA_IS_ONBOARDING, false);
  }

  private Uri navigationURI() {
    return getIntent().getParcelableExtra(EXTRA_SIGN_UP_NAVIGATION_URI);
  }

  @Override
  public void navToSelectCampus() {
    // Forwards the Uri given to starter(), which may be null.
    SelectCampusActivity.start(this, navigationURI());
  }

  private boolean showVerifyLaterButton() {
    return getIntent().getBooleanExtra(EXTRA_SHOW_VERIFY_LATER_BUTTON, false);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.phone_verification;
  }
}
