/*
 * Shows the result of submitting a promo code carried in the launching intent. It hands the code
 * to its presenter, shows a progress bar while the presenter reports loading, and presents
 * success, server error or unexpected error as dialogs. The result dialogs close the screen when
 * acknowledged or dismissed. The unexpected-error dialog instead offers a retry, pushed through a
 * subject that the presenter subscribes to.
 */
package com.landano.ui.main.deeplink_promo_code;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.landano.R;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;

import rx.Observable;
import rx.subjects.PublishSubject;

public class DeepLinkPromoCodeActivity extends BaseActivity<DeepLinkPromoCodeView, DeepLinkPromoCodePresenter>
        implements DeepLinkPromoCodeView {

    /**
     * Intent extra key under which starter stores the code and promoCode reads it back.
     */
    public static final String PROMO_CODE = "promo_code";

    /**
     * Emits one item per Retry tap. It is handed to the presenter only as a plain observable, so
     * the presenter cannot push items into it.
     */
    private final PublishSubject<Void> submitRetryClicks = PublishSubject.create();

    @BindView(R.id.progress_bar) ProgressBar progressBar;

    public static void start(Context context, @Nullable final String promoCode) {
        context.startActivity(starter(context, promoCode));
    }

    public static Intent starter(Context context, @Nullable final String promoCode) {
        final Intent intent = new Intent(context, DeepLinkPromoCodeActivity.class);
        // Brings an already running instance of this activity to the front rather than creating
        // another on top of the stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // A null code is stored as is, and the presenter then skips the automatic submission.
        intent.putExtra(DeepLinkPromoCodeActivity.PROMO_CODE, promoCode);

        return intent;
    }

    @Override protected void onCreate(final Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the base class's creation runs with the flag already
        // set.
        transparentActivity = true;
        super.onCreate(savedInstanceState);
    }

    @Override protected int getLayoutResId() {
        return R.layout.deep_link_promo_code;
    }

    @Override public String promoCode() {
        // Read from the launching intent on each call, so a retry submits the same code again.
        // Returns null when the extra is absent or was stored as null.
        return getIntent().getStringExtra(PROMO_CODE);
    }

    @Override public void toggleLoading(final boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override public void showError(final String message) {
        buildDialog(message);
    }

    @Override public void showUnexpectedError() {
        // Unlike buildDialog, this dialog does not finish on dismiss. Retry emits on
        // submitRetryClicks so the presenter resubmits, and Cancel closes the screen.
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.promo_code_error_message_unexpected))
                .setPositiveButton(R.string.retry,
                        (dialog, which) -> submitRetryClicks.onNext(null))
                .setNegativeButton(android.R.string.cancel,
                        (dialog, which) -> finish()).show();
    }

    @Override public void showSuccess(final String message) {
        buildDialog(message);
    }

    @Override public Observable<Void> submitRetryClicks() {
        return submitRetryClicks.asObservable();
    }

    private void buildDialog(final String message) {
        // A null message falls back to the generic unexpected-error text, so the dialog never
        // shows an empty body.
        String messageOrDefault = message == null ?
                getString(R.string.promo_code_error_message_unexpected) : message;

        new AlertDialog.Builder(this)
                .setMessage(messageOrDefault)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->  finish())
                .setOnDismissListener(dialog -> finish())
                .show();
    }

    @Override protected DeepLinkPromoCodePresenter createPresenter(final AppComponent appComponent) {
        return appComponent.deepLinkPromoCodePresenter();
    }
}
