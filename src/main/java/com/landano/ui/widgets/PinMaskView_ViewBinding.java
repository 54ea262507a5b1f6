/*
 * ButterKnife view binding that finds the required ImageView with id dot inside a source view and
 * stores it in the target PinMaskView's dot field, then clears that field again on unbind.
 */
package com.landano.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class PinMaskView_ViewBinding implements Unbinder {
  private PinMaskView target;

  @UiThread
  public PinMaskView_ViewBinding(PinMaskView target) {
    // With the one-argument form, the view itself is the root searched for its children.
    this(target, target);
  }

  @UiThread
  public PinMaskView_ViewBinding(PinMaskView target, View source) {
    this.target = target;

    target.dot = Utils.findRequiredViewAsType(source, R.id.dot, "field 'dot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinMaskView target = this.target;
    // A binding can be unbound only once, because the target reference is dropped after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dot = null;
  }
}
