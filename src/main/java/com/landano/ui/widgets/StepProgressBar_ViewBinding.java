/*
 * Binds StepProgressBar's container field by id, failing if the view is missing or is not a
 * LinearLayout, and sets the field to null on unbind.
 */
package com.landano.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class StepProgressBar_ViewBinding implements Unbinder {
  private StepProgressBar target;

  @UiThread
  public StepProgressBar_ViewBinding(StepProgressBar target) {
    // Uses the widget itself as the view to search.
    this(target, target);
  }

  @UiThread
  public StepProgressBar_ViewBinding(StepProgressBar target, View source) {
    this.target = target;

    target.progressContainer = Utils.findRequiredViewAsType(source, R.id.progress_linear_layout, "field 'progressContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepProgressBar target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressContainer = null;
  }
}
