/*
 * Fills PinCodeView's four EditText fields by id from a source view and sets them back to null on
 * unbind. Each required lookup throws if the id is missing or the view is not an EditText. The
 * one-argument constructor uses the pin view itself as the source. A second unbind throws
 * IllegalStateException because the target is cleared on the first.
 */
package com.landano.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class PinCodeView_ViewBinding implements Unbinder {
  private PinCodeView target;

  @UiThread
  public PinCodeView_ViewBinding(PinCodeView target) {
    this(target, target);
  }

  @UiThread
  public PinCodeView_ViewBinding(PinCodeView target, View source) {
    this.target = target;

    target.edit1 = Utils.findRequiredViewAsType(source, R.id.edit_text_1, "field 'edit1'", EditText.class);
    target.edit2 = Utils.findRequiredViewAsType(source, R.id.edit_text_2, "field 'edit2'", EditText.class);
    target.edit3 = Utils.findRequiredViewAsType(source, R.id.edit_text_3, "field 'edit3'", EditText.class);
    target.edit4 = Utils.findRequiredViewAsType(source, R.id.edit_text_4, "field 'edit4'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinCodeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the pin view's validation and getter methods throw NullPointerException, since
    // they dereference these fields.
    target.edit1 = null;
    target.edit2 = null;
    target.edit3 = null;
    target.edit4 = null;
  }
}
