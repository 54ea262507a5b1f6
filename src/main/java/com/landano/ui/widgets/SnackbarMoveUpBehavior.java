/*
 * CoordinatorLayout behavior that makes its view depend on any Snackbar layout and shifts the view
 * up by the part of the snackbar that is on screen, then animates the view back to its resting
 * position when the snackbar is removed.
 */
package com.landano.ui.widgets;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.util.AttributeSet;
import android.view.View;

public class SnackbarMoveUpBehavior extends CoordinatorLayout.Behavior<View> {

  public static final int SNACKBAR_ANIMATION_DURATION = 180;

  public SnackbarMoveUpBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
    // Translation minus height gives how far the snackbar rises into view: a 48 px snackbar fully
    // shown gives 0 - 48 = -48, lifting the child 48 px, while one fully off screen at 48 gives 0.
    // The min with 0 never moves the child down.
    child.setTranslationY(Math.min(0, dependency.getTranslationY() - dependency.getHeight()));
    return true;
  }

  @Override public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
    return dependency instanceof Snackbar.SnackbarLayout;
  }

  @Override public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
    super.onDependentViewRemoved(parent, child, dependency);
    // Returns the child to its resting position over the same 180 ms instead of snapping back.
    child.animate().translationY(0).setDuration(SNACKBAR_ANIMATION_DURATION).start();
  }
}
