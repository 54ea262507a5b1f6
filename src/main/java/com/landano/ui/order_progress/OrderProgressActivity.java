/*
 * Shows the live progress of a placed order. The presenter feeds it progress updates and then
 * either a success or an error, and the screen animates a progress bar, a logo, a success icon and
 * an error icon to match. Launch goes through start(), whose extras are read back by onCreate and
 * the OrderProgressView getters. Back presses are not handled here but are forwarded to the
 * presenter through a subject. On success, a navigation stack to the order details is stored and
 * followed either after a fixed delay or on the next onResume, whichever comes first.
 */
package com.landano.ui.order_progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.TaskStackBuilder;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.landano.R;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;
import com.landano.ui.main.MainActivity;
import com.landano.ui.misc.ServiceTypeTheme;
import com.landano.ui.order_details.OrderDetailsActivity;
import com.landano.ui.widgets.RippleBackground;

import rx.Observable;
import rx.subjects.PublishSubject;

import landano.api.model.OrderProgress;
import landano.api.model.OrderSummary;
import landano.api.model.ServiceType;

public class OrderProgressActivity
    extends BaseActivity<OrderProgressView, OrderProgressPresenter>
    implements OrderProgressView {

    private static final String EXTRA_ORDER_PROGRESS_ID = "OrderProgressActivity.order_progress_id";
    private static final String EXTRA_SHOP_ID = "OrderProgressActivity.shop_id";
    private static final String EXTRA_SERVICE_TYPE = "OrderProgressActivity.service_type";
    private static final String EXTRA_ORDER_SUMMARY = "OrderProgressActivity.order_summary";

    /**
     * Duration of each of the two sequential fades in showSuccess, because AnimatorSet.setDuration
     * applies to every child, so the whole swap takes 250 + 250 = 500 ms.
     */
    private static final long SUCCESS_ANIM_DURATION_MS = 250;
    private static final long PROGRESS_ANIM_DURATION_MS = 1_000;
    private static final long FAILURE_ANIM_DURATION_MS = 1_000;
    /**
     * Counted from the moment the success animation starts.
     */
    private static final long NAV_DELAY_MS = 2_000;

    @BindView(R.id.coordinator) CoordinatorLayout coordinator;

    @BindView(R.id.circle) View circle;
    @BindView(R.id.ripple) RippleBackground ripple;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.logo) ImageView logo;
    @BindView(R.id.success) ImageView success;
    @BindView(R.id.error) ImageView error;
    @BindView(R.id.progress) ProgressBar progress;

    /**
     * The current progress-bar animation, kept so that a new target value can cancel the old one.
     */
    private Animator animator;
    /**
     * Pending navigation to order details, set by showSuccess and cleared once followed, so it
     * starts at most once.
     */
    private TaskStackBuilder redirectStack;
    /**
     * Runs the delayed redirect, and onPause drops its callbacks so navigation never fires while
     * the screen is paused.
     */
    private final Handler successHandler = new Handler();
    /**
     * A back press reaches only the subscribers present at that moment, and a press with no
     * subscriber is lost.
     */
    private final PublishSubject<Void> backPresses = PublishSubject.create();
    private long shopId;
    private ServiceType serviceType;

    @Override
    protected int getLayoutResId() {
        return R.layout.order_progress;
    }

    public static void start(
        Context context,
        long shopId,
        long orderProgressId,
        ServiceType serviceType,
        OrderSummary orderSummary
    ) {
        Intent intent = new Intent(context, OrderProgressActivity.class);
        intent.putExtra(EXTRA_SHOP_ID, shopId);
        intent.putExtra(EXTRA_ORDER_PROGRESS_ID, orderProgressId);
        // The service type travels as its remote name string and is parsed back with
        // ServiceType.fromString in onCreate.
        intent.putExtra(EXTRA_SERVICE_TYPE, serviceType.remoteName());
        intent.putExtra(EXTRA_ORDER_SUMMARY, orderSummary);
        context.startActivity(intent);
    }

    @Override protected OrderProgressPresenter createPresenter(AppComponent appComponent) {
        return appComponent.orderProgressPresenter();
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        transparentActivity = true;
        super.onCreate(savedInstanceState);

        // A missing extra yields -1, and the id is cached because the order details Intent needs
        // it again.
        shopId = getIntent().getLongExtra(EXTRA_SHOP_ID, -1L);
        serviceType = ServiceType.fromString(getIntent().getStringExtra(EXTRA_SERVICE_TYPE));
        ServiceTypeTheme.apply(this, serviceType, null, getWindow());

        // Tints the progress bar with the primary colour of the service type.
        progress
            .getProgressDrawable()
            .setColorFilter(ServiceTypeTheme.primaryColor(this, serviceType), PorterDuff.Mode.SRC_IN);

        ripple.startRippleAnimation();
    }

    @Override protected void onResume() {
        super.onResume();
        // Completes a redirect that showSuccess stored but whose delayed callback onPause removed,
        // so returning to the screen still leads to order details.
        followRedirectStack();
    }

    @Override protected void onPause() {
        super.onPause();
        // The null token removes every pending callback, including the delayed
        // followRedirectStack, while redirectStack itself stays set for onResume.
        successHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity does not close by itself, and the presenter decides
        // whether to finish or go to main.
        backPresses.onNext(null);
    }

    ///////////////////////////////////////////////////////////////////////////
    // OrderProgressView
    ///////////////////////////////////////////////////////////////////////////

    @Override public long orderProgressId() {
        // Read from the Intent on each call, and -1 when the extra is absent.
        return getIntent().getLongExtra(EXTRA_ORDER_PROGRESS_ID, -1L);
    }

    @Override public OrderSummary orderSummary() {
        return getIntent().getParcelableExtra(EXTRA_ORDER_SUMMARY);
    }

    @Override public long shopId() {
        return shopId;
    }

    @Override public void updateProgress(OrderProgress orderProgress) {
        animateProgress(orderProgress.progress());
        title.setText(orderProgress.progressInfo());
    }

    @Override public void showSuccess(OrderProgress orderProgress) {
        ripple.stopRippleAnimation();
        title.setText(R.string.order_progress_success);

        // Drives the bar to full whatever the last reported progress was.
        animateProgress(100);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(
            ObjectAnimator.ofFloat(logo, View.ALPHA, 1.0f, 0.0f),
            ObjectAnimator.ofFloat(success, View.ALPHA, 0.0f, 1.0f));
        animatorSet.setDuration(SUCCESS_ANIM_DURATION_MS);

        // Stored before the timer is posted so that both the delayed callback and onResume find
        // it.
        redirectStack = orderDetailsStack(orderProgress.internalOrderId());

        animatorSet.start();
        successHandler.postDelayed(this::followRedirectStack, NAV_DELAY_MS);
    }

    private void animateProgress(int toValue) {
        // Cancelling first stops two animators from driving the same progress property at once.
        if (animator != null) animator.cancel();
        // With a single value, the animation starts from the bar's current progress, for example
        // running from 40 to 100 when showSuccess follows an update at 40.
        animator = ObjectAnimator.ofInt(progress, "progress", toValue);
        animator.setDuration(PROGRESS_ANIM_DURATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }


    @Override public void showError(@Nullable String errorText) {
        // The title stays blank during the 1 s fade and is filled only in onAnimationEnd.
        title.setText("");
        ripple.stopRippleAnimation();

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(circle, View.ALPHA, 0.0f),
            ObjectAnimator.ofFloat(progress, View.ALPHA, 0.0f),
            ObjectAnimator.ofFloat(error, View.ALPHA, 1.0f),
            ObjectAnimator.ofFloat(logo, View.ALPHA, 0.0f)
        );
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A null value means there is no specific message, so the default error string is
                // shown.
                if (errorText == null) {
                    title.setText(R.string.order_progress_error);
                } else {
                    title.setText(errorText);
                }

            }
        });
        animatorSet.setDuration(FAILURE_ANIM_DURATION_MS);
        animatorSet.start();

        // After an error, tapping the ripple closes the screen.
        ripple.setOnClickListener(v -> finish());
    }

    @Override public void navToMain() {
        MainActivity.start(this);
    }

    @Override public void performFinish() {
        finish();
    }

    @Override public void navToOrderDetails(long orderId) {
        // Starts at once, unlike the redirect in showSuccess, which waits.
        orderDetailsStack(orderId).startActivities();
    }

    @Override public Observable<Void> backPresses() {
        return backPresses.asObservable();
    }

    @Override public Context getAppContext() {
        return getApplicationContext();
    }

    /**
     * Main sits below order details in the synthesized back stack, so leaving order details
     * returns to main.
     */
    private TaskStackBuilder orderDetailsStack(long orderId) {
        return TaskStackBuilder
            .create(this)
            .addNextIntent(MainActivity.starter(this, null))
            .addNextIntent(OrderDetailsActivity.intent(this, orderId, shopId, serviceType));
    }

    private void followRedirectStack() {
        // The null check and the reset make this run once: whichever of the timer or onResume
        // comes first navigates, and the other does nothing.
        if (redirectStack != null) {
            redirectStack.startActivities();
            redirectStack = null;
        }
    }
}
