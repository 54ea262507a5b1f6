/*
 * Screen where the user types a promo code and submits it, driven by PromoCodesPresenter through
 * the PromoCodesView methods. The presenter reads the text, listens to submit clicks, toggles the
 * loading overlay and shows a result dialog whose dismissal runs an Action0 handed back by this
 * activity. Those actions set a result and finish only when the activity was opened through
 * startForResult with closeActivity true; otherwise the screen stays open after the dialog. The
 * three social buttons open their configured URL in another app.
 */
package com.landano.ui.promo_codes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.landano.R;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;

import rx.Observable;
import rx.functions.Action0;

public class PromoCodesActivity extends BaseActivity<PromoCodesView, PromoCodesPresenter> implements PromoCodesView {

    public static final String EXTRA_GOT_PROMO = "got promo code";
    public static final String CLOSE_ACTIVITY = "Close Activity";

    public static void start(final Context context) {
        final Intent i = new Intent(context, PromoCodesActivity.class);
        context.startActivity(i);
    }

    /**
     * The CLOSE_ACTIVITY extra written here is the only thing checkout() reads, so start() leaves
     * it absent and the screen never finishes itself.
     */
    public static void startForResult(final Activity activity, final boolean closeActivity, final int requestCode) {
        final Intent i = new Intent(activity, PromoCodesActivity.class);
        i.putExtra(CLOSE_ACTIVITY, closeActivity);
        activity.startActivityForResult(i, requestCode);
    }
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.promo_code_loading_screen)
    FrameLayout loading;

    @BindView(R.id.promo_code)
    EditText promoCode;

    @BindView(R.id.submit)
    TextView submit;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    @Override
    public CharSequence getTextPromoCode() {
        return promoCode.getText();
    }

    @Override
    public Observable<Void> submitClicks() {
        return RxView.clicks(submit);
    }

    @Override
    public void showSuccess(final String message, final Action0 onDismiss) {
        showDialog(message, onDismiss);
    }

    @Override
    public void showError(@Nullable final String message, final Action0 onDismiss) {
        // A null message, as sent when the request itself fails, falls back to the generic
        // unexpected-error string.
        showDialog(message == null ? getString(R.string.promo_code_error_unexpected) : message, onDismiss);
    }

    private void showDialog(final String message, final Action0 onDismiss) {
        // Any dismissal, including a tap on OK, invokes onDismiss once through the dismiss
        // listener.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.ok,
                        null)
                .setOnDismissListener(dialog -> onDismiss.call())
                .show();
    }

    @Override
    protected PromoCodesPresenter createPresenter(final AppComponent component) {
        return component.promoCodePresenter();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns the bar backed by the toolbar set on the line before, so the
        // title and up arrow land on that toolbar.
        actionBar.setTitle(R.string.promo_code_title);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * All three buttons share this handler; the view id picks the string resource holding the URL,
     * and an unknown id returns without launching anything.
     */
    @OnClick({R.id.twitter, R.id.facebook, R.id.instagram})
    void onClickSocial(final View view) {
        String url;
        switch (view.getId()) {
            case R.id.twitter:
                url = getString(R.string.landano_twitter);
                break;
            case R.id.facebook:
                url = getString(R.string.landano_facebook);
                break;
            case R.id.instagram:
                url = getString(R.string.landano_instagram);
                break;
            default:
                return;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.promo_code;
    }

    private boolean checkout() {
        // Defaults to false when the extra is missing, as it is after start().
        return getIntent().getBooleanExtra(CLOSE_ACTIVITY, false);
    }

    @Override
    public void toggleLoading(final boolean shouldLoad) {
        loading.setVisibility(shouldLoad ? View.VISIBLE : View.GONE);
    }

    @Override
    public Action0 setPositiveResultAndFinish() {
        return () -> {
            setResultAndFinish(true);
        };
    }

    @Override
    public Action0 setNegativeResultAndFinish() {
        return () -> {
            setResultAndFinish(false);
        };
    }

    /**
     * Example: opened with closeActivity true and a rejected code, dismissal sets RESULT_OK with
     * EXTRA_GOT_PROMO false; the caller tells success from failure by the extra, not by the result
     * code. With the extra false or absent, nothing happens.
     */
    private void setResultAndFinish(boolean didGetPromo) {
        if (checkout()) {
            setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_GOT_PROMO, didGetPromo));
            finish();
        }
    }
}
