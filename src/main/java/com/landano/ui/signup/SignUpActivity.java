/*
 * Hosts the sign-up wizard and acts as the presenter's view. Steps are created on demand from
 * fragmentInstantiators in the order email, password, name, and displayedPosition tracks the
 * current index. Every attached fragment gets the same SignUpData, so answers from earlier steps
 * are in place when the presenter submits. Forward moves go onto the fragment back stack and back
 * presses pop it, and the navigation URI from the starting intent is passed on to whichever screen
 * follows.
 */
package com.landano.ui.signup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.landano.R;
import com.landano.components.location.LocationConfigActivity;
import com.landano.data.Intents;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;
import com.landano.ui.base.SignUpInFragment;
import com.landano.ui.login.LoginActivity;
import com.landano.ui.phone_verification.PhoneVerificationActivity;
import com.landano.ui.signup.on_boarding.OnBoardingActivity;

import java.util.Arrays;
import java.util.List;

import rx.functions.Func0;

public final class SignUpActivity extends BaseActivity<SignUpView, SignUpPresenter> implements SignUpView {

    @BindView(R.id.coordinator) CoordinatorLayout coordinator;
    @BindView(R.id.container) FrameLayout container;
    @BindView(R.id.loading) FrameLayout loading;

    /**
     * One instance for the activity's lifetime, handed to every step through onAttachFragment.
     */
    private final SignUpData signUpData = new SignUpData();
    private final List<Func0<? extends SignUpInFragment<SignUpData>>> fragmentInstantiators =
            Arrays.asList(EmailFragment::newInstance, PasswordFragment::newInstance, NameFragment::newInstance);
    /**
     * Index into fragmentInstantiators of the step on screen; it reaches -1 only when back leaves
     * the wizard.
     */
    private int displayedPosition;

    public static void start(Context context) {
        context.startActivity(starter(context, null));
    }

    public static void start(Context context, @Nullable Uri navigationUri) {
        context.startActivity(starter(context, navigationUri));
    }

    public static Intent starter(Context context, @Nullable Uri navigationUri) {
        Intent starter = new Intent(context, SignUpActivity.class);
        // The Uri may be null; the navigation methods below read it back with getParcelableExtra.
        starter.putExtra(EXTRA_NAVIGATION_URI, navigationUri);
        return starter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.signup;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocationConfigActivity.startWithoutUserInteraction(this, Intents.REQUEST_CODE_LOCATION);
        displayedPosition = 0;
        // The first step replaces the container without addToBackStack, so there is nothing below
        // it to pop.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragmentInstantiators.get(displayedPosition).call())
                .commit();
    }

    /**
     * Unchecked cast: every fragment attached here must be a SignUpInFragment<SignUpData>, or this
     * throws ClassCastException.
     */
    @Override public void onAttachFragment(Fragment fragment) {
        ((SignUpInFragment<SignUpData>) fragment).bindWizardData(signUpData);
    }

    @Override
    protected SignUpPresenter createPresenter(AppComponent appComponent) {
        return appComponent.signUpPresenter();
    }

    @Override
    public void onBackPressed() {
        // The index is decremented first. From position 2 or 1 the back stack pops to the previous
        // step; from 0 the index becomes -1 and the activity finishes without calling super.
        displayedPosition--;
        if(displayedPosition >= 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override public boolean hasNextFragment() {
        // With three steps this is true at positions 0 and 1 and false at 2, which makes the
        // presenter submit instead.
        return displayedPosition + 1 < fragmentInstantiators.size();
    }

    @Override public void showNextFragment() {
        Fragment fragment;
        // Pre-increment, so the index already names the new step when it is created. The
        // transaction goes onto the back stack so onBackPressed can pop it, and the pop animations
        // run in that direction.
        fragment = fragmentInstantiators.get(++displayedPosition).call();
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.on_boarding_fragment_enter,
                        R.anim.on_boarding_fragment_exit,
                        R.anim.on_boarding_fragment_pop_enter,
                        R.anim.on_boarding_fragment_pop_exit)
                .addToBackStack(null)
                .replace(R.id.container, fragment)
                .commit();
    }

    @Override
    public SignUpData signUpData() {
        return signUpData;
    }

    @Override
    public void toggleLoading(boolean show) {
        loading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void navToOnBoarding() {
        Uri navigationUri = getIntent().getParcelableExtra(EXTRA_NAVIGATION_URI);
        OnBoardingActivity.start(this, navigationUri);
        finish();
    }

    @Override
    public void showServerError(String errorMessage) {
        Snackbar.make(coordinator, errorMessage, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showUnexpectedError() {
        Snackbar.make(coordinator, R.string.signup_error_message_unexpected, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void navToLogin() {
        // The dialog has only a positive button; choosing it opens login with the same navigation
        // URI and closes sign-up.
        new AlertDialog.Builder(this)
                .setTitle(R.string.signup_dialog_login_title)
                .setMessage(R.string.signup_dialog_login_message)
                .setPositiveButton(R.string.signup_dialog_login_button_positive, (d, w) -> {
                    Uri navigationUri = getIntent().getParcelableExtra(EXTRA_NAVIGATION_URI);
                    LoginActivity.start(this, navigationUri);
                    finish();
                })
                .create()
                .show();
    }

    @Override
    public void navToPhoneVerification() {
        Uri navigationUri = getIntent().getParcelableExtra(EXTRA_NAVIGATION_URI);
        Intent starter = PhoneVerificationActivity.starter(this, navigationUri, true, true);
        startActivity(starter);
        finish();
    }
}
