/*
 * ButterKnife view binding that finds the required FrameLayout with id progress_step under a
 * source view, assigns it to the ProgressStep's progressStep field, and clears that field when
 * unbound.
 */
package com.landano.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class ProgressStep_ViewBinding implements Unbinder {
  private ProgressStep target;

  @UiThread
  public ProgressStep_ViewBinding(ProgressStep target) {
    // Passing the target as source searches the step's own inflated children.
    this(target, target);
  }

  @UiThread
  public ProgressStep_ViewBinding(ProgressStep target, View source) {
    this.target = target;

    target.progressStep = Utils.findRequiredViewAsType(source, R.id.progress_step, "field 'progressStep'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressStep target = this.target;
    // The target is released after the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressStep = null;
  }
}
