package com.landano.data.utils;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;

public class AnimUtils {

    /**
     * Fades the activity's window background and, on API 21 and up, its status bar from their
     * current colours to the given ones. A background that is not a plain colour is replaced
     * without a fade. Does nothing for a null activity, e.g. a fragment that is already detached.
     */
    public static void animateBackground(Activity activity, @ColorRes int backgroundColorRes,
                                         @ColorRes int statusBarColorRes) {
        if (activity == null) {
            return;
        }
        final Window window = activity.getWindow();
        final View decor = window.getDecorView();
        final int backgroundColor = ContextCompat.getColor(activity, backgroundColorRes);
        final int statusBarColor = ContextCompat.getColor(activity, statusBarColorRes);

        final Drawable background = decor.getBackground();
        final int fromBackground = background instanceof ColorDrawable
                ? ((ColorDrawable) background).getColor()
                : backgroundColor;
        final int fromStatusBar = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? window.getStatusBarColor()
                : statusBarColor;

        final ArgbEvaluator evaluator = new ArgbEvaluator();
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(activity.getResources().getInteger(android.R.integer.config_mediumAnimTime));
        animator.addUpdateListener(animation -> {
            final float fraction = animation.getAnimatedFraction();
            decor.setBackgroundColor((Integer) evaluator.evaluate(fraction, fromBackground, backgroundColor));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor((Integer) evaluator.evaluate(fraction, fromStatusBar, statusBarColor));
            }
        });
        animator.start();
    }
}
