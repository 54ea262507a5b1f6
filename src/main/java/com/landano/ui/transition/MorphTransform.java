package com.landano.ui.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.transition.ChangeBounds;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shared element transition that morphs one shape into another: besides the bounds change, the
 * target's background goes from one color and corner radius to another. Used to open a screen
 * out of a rounded, colored button.
 */
public class MorphTransform extends ChangeBounds {

    private static final long DURATION = 300L;

    @ColorInt
    private final int startColor;
    @ColorInt
    private final int endColor;
    private final int startCornerRadius;
    private final int endCornerRadius;

    public MorphTransform(@ColorInt int startColor, @ColorInt int endColor,
                          int startCornerRadius, int endCornerRadius) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.startCornerRadius = startCornerRadius;
        this.endCornerRadius = endCornerRadius;
        setDuration(DURATION);
        setInterpolator(new FastOutSlowInInterpolator());
    }

    /**
     * Installs the enter and return transitions on the activity's window. Entering, the target
     * starts as a shape of startColor with startCornerRadius and ends as itself: its own
     * background color (startColor when it has no plain color background) with square corners.
     * Returning plays the reverse.
     */
    public static void setup(Activity activity, @Nullable View target,
                             @ColorInt int startColor, int startCornerRadius) {
        final int endColor = backgroundColorOf(target, startColor);

        final MorphTransform sharedEnter =
                new MorphTransform(startColor, endColor, startCornerRadius, 0);
        final MorphTransform sharedReturn =
                new MorphTransform(endColor, startColor, 0, startCornerRadius);
        if (target != null) {
            sharedEnter.addTarget(target);
            sharedReturn.addTarget(target);
        }

        activity.getWindow().setSharedElementEnterTransition(sharedEnter);
        activity.getWindow().setSharedElementReturnTransition(sharedReturn);
    }

    @ColorInt
    private static int backgroundColorOf(@Nullable View view, @ColorInt int defaultColor) {
        if (view != null && view.getBackground() instanceof ColorDrawable) {
            return ((ColorDrawable) view.getBackground()).getColor();
        }
        return defaultColor;
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues,
                                   TransitionValues endValues) {
        final Animator changeBounds = super.createAnimator(sceneRoot, startValues, endValues);
        if (changeBounds == null || endValues == null || endValues.view == null) {
            return changeBounds;
        }

        final View view = endValues.view;
        final Drawable originalBackground = view.getBackground();
        final boolean originalClipToOutline = view.getClipToOutline();

        // The shape is drawn as the background, and the view is clipped to it so its content
        // does not show outside the rounded corners.
        final GradientDrawable shape = new GradientDrawable();
        shape.setColor(startColor);
        shape.setCornerRadius(startCornerRadius);
        view.setBackground(shape);
        view.setClipToOutline(true);

        final Animator color = ObjectAnimator.ofArgb(shape, "color", startColor, endColor);
        final Animator corners = ObjectAnimator.ofFloat(shape, "cornerRadius",
                startCornerRadius, endCornerRadius);

        final AnimatorSet transition = new AnimatorSet();
        transition.playTogether(changeBounds, color, corners);
        transition.setDuration(getDuration());
        transition.setInterpolator(getInterpolator());
        transition.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setBackground(originalBackground);
                view.setClipToOutline(originalClipToOutline);
            }
        });
        return transition;
    }
}
