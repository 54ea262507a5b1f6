package com.landano.ui.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.transition.ArcMotion;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

/**
 * Shared element transition between a floating action button and the screen it opens. Entering,
 * the target view grows out of the button with a circular reveal while it moves from the button's
 * place to its own, and the button's color and icon fade out over it. Returning plays the same in
 * reverse.
 * <p>
 * The opening screen's intent carries the button's color and icon under {@link #EXTRA_FAB_COLOR}
 * and {@link #EXTRA_FAB_ICON_RES_ID}; without them {@link #setup} does nothing.
 */
public class FabTransform extends Transition {

    public static final String EXTRA_FAB_COLOR = "FabTransform.fabColor";
    public static final String EXTRA_FAB_ICON_RES_ID = "FabTransform.fabIconResId";

    private static final long DURATION = 300L;

    private static final String PROP_BOUNDS = "landano:fabTransform:bounds";
    private static final String[] TRANSITION_PROPERTIES = {PROP_BOUNDS};

    @ColorInt
    private final int color;
    @DrawableRes
    private final int icon;

    public FabTransform(@ColorInt int fabColor, @DrawableRes int fabIconResId) {
        color = fabColor;
        icon = fabIconResId;
        setPathMotion(new ArcMotion());
        setDuration(DURATION);
    }

    /**
     * Installs the enter and return transitions on the activity's window when its intent carries
     * the button's color and icon. The listener follows the enter transition only.
     *
     * @return false, and nothing installed, when the intent lacks those extras
     */
    public static boolean setup(Activity activity, @Nullable View target,
                                @Nullable TransitionListener listener) {
        final Intent intent = activity.getIntent();
        if (!intent.hasExtra(EXTRA_FAB_COLOR) || !intent.hasExtra(EXTRA_FAB_ICON_RES_ID)) {
            return false;
        }

        final int color = intent.getIntExtra(EXTRA_FAB_COLOR, Color.TRANSPARENT);
        final int icon = intent.getIntExtra(EXTRA_FAB_ICON_RES_ID, 0);

        final FabTransform sharedEnter = new FabTransform(color, icon);
        final FabTransform sharedReturn = new FabTransform(color, icon);
        if (target != null) {
            sharedEnter.addTarget(target);
            sharedReturn.addTarget(target);
        }
        if (listener != null) {
            sharedEnter.addListener(listener);
        }

        activity.getWindow().setSharedElementEnterTransition(sharedEnter);
        activity.getWindow().setSharedElementReturnTransition(sharedReturn);
        return true;
    }

    @Override
    public String[] getTransitionProperties() {
        return TRANSITION_PROPERTIES;
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    private void captureValues(TransitionValues transitionValues) {
        final View view = transitionValues.view;
        // A view that is not laid out yet has nothing to animate from or to.
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        transitionValues.values.put(PROP_BOUNDS,
                new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()));
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues,
                                   TransitionValues endValues) {
        if (startValues == null || endValues == null) {
            return null;
        }

        final Rect startBounds = (Rect) startValues.values.get(PROP_BOUNDS);
        final Rect endBounds = (Rect) endValues.values.get(PROP_BOUNDS);
        if (startBounds == null || endBounds == null) {
            return null;
        }

        // Growing means the button opens the screen; shrinking means the screen returns to it.
        final boolean fromFab = endBounds.width() > startBounds.width();
        final View view = endValues.view;
        final Rect screenBounds = fromFab ? endBounds : startBounds;
        final Rect fabBounds = fromFab ? startBounds : endBounds;

        if (!fromFab) {
            // On return the view has already been given the button's bounds. It is laid out at
            // its full size again, and the reveal below shrinks what is seen of it.
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(screenBounds.width(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screenBounds.height(), View.MeasureSpec.EXACTLY));
            view.layout(screenBounds.left, screenBounds.top, screenBounds.right, screenBounds.bottom);
        }

        final float translationX = fabBounds.centerX() - screenBounds.centerX();
        final float translationY = fabBounds.centerY() - screenBounds.centerY();
        if (fromFab) {
            view.setTranslationX(translationX);
            view.setTranslationY(translationY);
        }

        // The button's color covers the view while it is small and fades as it grows.
        final ColorDrawable fabColor = new ColorDrawable(color);
        fabColor.setBounds(0, 0, screenBounds.width(), screenBounds.height());
        fabColor.setAlpha(fromFab ? 255 : 0);
        view.getOverlay().add(fabColor);

        final Drawable fabIcon = icon == 0 ? null
                : ContextCompat.getDrawable(sceneRoot.getContext(), icon);
        if (fabIcon != null) {
            fabIcon.mutate();
            final int left = (screenBounds.width() - fabIcon.getIntrinsicWidth()) / 2;
            final int top = (screenBounds.height() - fabIcon.getIntrinsicHeight()) / 2;
            fabIcon.setBounds(left, top,
                    left + fabIcon.getIntrinsicWidth(), top + fabIcon.getIntrinsicHeight());
            fabIcon.setAlpha(fromFab ? 255 : 0);
            view.getOverlay().add(fabIcon);
        }

        final float fabRadius = Math.min(fabBounds.width(), fabBounds.height()) / 2f;
        final float screenRadius = (float) Math.hypot(screenBounds.width() / 2f,
                screenBounds.height() / 2f);
        final Animator reveal = ViewAnimationUtils.createCircularReveal(
                view,
                screenBounds.width() / 2,
                screenBounds.height() / 2,
                fromFab ? fabRadius : screenRadius,
                fromFab ? screenRadius : fabRadius);

        final Path motionPath = getPathMotion().getPath(
                fromFab ? translationX : 0f, fromFab ? translationY : 0f,
                fromFab ? 0f : translationX, fromFab ? 0f : translationY);
        final Animator move = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, View.TRANSLATION_Y,
                motionPath);

        final AnimatorSet transition = new AnimatorSet();
        final Animator colorFade = ObjectAnimator.ofInt(fabColor, "alpha", fromFab ? 0 : 255);
        if (fabIcon != null) {
            final Animator iconFade = ObjectAnimator.ofInt(fabIcon, "alpha", fromFab ? 0 : 255);
            transition.playTogether(reveal, move, colorFade, iconFade);
        } else {
            transition.playTogether(reveal, move, colorFade);
        }
        transition.setDuration(getDuration());
        transition.setInterpolator(new FastOutSlowInInterpolator());
        transition.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The overlays only stand in for the button during the transition.
                view.getOverlay().clear();
            }
        });
        return transition;
    }
}
