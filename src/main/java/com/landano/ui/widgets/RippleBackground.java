package com.landano.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.landano.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A RelativeLayout that draws expanding, fading circles behind its children, centered on itself.
 * Each circle grows from a small dot to the view's inscribed circle while it fades out; the
 * circles start one after the other, so a new wave leaves the center at even intervals. Nothing is
 * drawn until {@link #startRippleAnimation()}.
 */
public class RippleBackground extends RelativeLayout {

    private static final int RIPPLE_COUNT = 3;
    private static final long RIPPLE_DURATION_MS = 3000L;
    private static final float RIPPLE_START_SCALE = 0.2f;

    private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<RippleView> rippleViews = new ArrayList<>(RIPPLE_COUNT);
    private final AnimatorSet rippleAnimator = new AnimatorSet();

    /**
     * True between startRippleAnimation and stopRippleAnimation, also while the view is detached
     * and its animators are paused.
     */
    private boolean animationRunning = false;

    public RippleBackground(Context context) {
        this(context, null);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        ripplePaint.setStyle(Paint.Style.FILL);
        ripplePaint.setColor(themeAccentColor(context));

        final List<Animator> animators = new ArrayList<>(RIPPLE_COUNT * 3);
        final long delayStep = RIPPLE_DURATION_MS / RIPPLE_COUNT;

        for (int i = 0; i < RIPPLE_COUNT; i++) {
            final RippleView rippleView = new RippleView(context);
            rippleView.setVisibility(INVISIBLE);
            // Added before any child from XML is inflated, so the circles are drawn underneath.
            addView(rippleView, i, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            rippleViews.add(rippleView);

            final long delay = i * delayStep;
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, View.SCALE_X, RIPPLE_START_SCALE, 1f), delay));
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, View.SCALE_Y, RIPPLE_START_SCALE, 1f), delay));
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, View.ALPHA, 1f, 0f), delay));
        }

        rippleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        rippleAnimator.playTogether(animators);
    }

    private static ObjectAnimator repeating(ObjectAnimator animator, long startDelay) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(startDelay);
        animator.setDuration(RIPPLE_DURATION_MS);
        return animator;
    }

    @ColorInt
    private static int themeAccentColor(Context context) {
        final TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return 0xFF444444;
    }

    /**
     * Colors every circle, also while they are animating.
     */
    public void setRippleColor(@ColorInt int color) {
        ripplePaint.setColor(color);
        for (RippleView rippleView : rippleViews) {
            rippleView.invalidate();
        }
    }

    /**
     * Shows the circles and starts the waves. Calling it while they run does nothing.
     */
    public void startRippleAnimation() {
        if (animationRunning) {
            return;
        }
        animationRunning = true;
        for (RippleView rippleView : rippleViews) {
            rippleView.setVisibility(VISIBLE);
        }
        rippleAnimator.start();
    }

    /**
     * Stops the waves and hides the circles.
     */
    public void stopRippleAnimation() {
        if (!animationRunning) {
            return;
        }
        animationRunning = false;
        rippleAnimator.end();
        for (RippleView rippleView : rippleViews) {
            rippleView.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes waves that were running when the view was detached, e.g. a recycled list row.
        if (animationRunning && !rippleAnimator.isStarted()) {
            rippleAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Infinite animators would otherwise keep running, and keep this view, after it is gone.
        rippleAnimator.cancel();
        super.onDetachedFromWindow();
    }

    /**
     * One circle, as large as fits the view. The animators scale it around the view's center.
     */
    private class RippleView extends View {

        RippleView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            final float radius = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, ripplePaint);
        }
    }
}
