/*
 * Butter Knife binding that looks up six views in the fragment's inflated layout and stores them
 * in its fields, then clears those fields on unbind. The fragment is held only from construction
 * until the single allowed unbind call.
 */
package com.landano.ui.phone_verification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;
import com.landano.ui.widgets.PinCodeView;

public class PinCodeFragment_ViewBinding implements Unbinder {
  private PinCodeFragment target;

  @UiThread
  public PinCodeFragment_ViewBinding(PinCodeFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source, naming the field in the message,
    // so a layout without one of these ids fails here and not later as a null field.
    target.verify = Utils.findRequiredView(source, R.id.verify, "field 'verify'");
    target.pinCode = Utils.findRequiredViewAsType(source, R.id.pin_code, "field 'pinCode'", PinCodeView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    target.phoneTitle = Utils.findRequiredViewAsType(source, R.id.phone_title, "field 'phoneTitle'", TextView.class);
    target.resend = Utils.findRequiredViewAsType(source, R.id.resend_code, "field 'resend'", TextView.class);
    target.verifyLater = Utils.findRequiredViewAsType(source, R.id.verify_later, "field 'verifyLater'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinCodeFragment target = this.target;
    // The first unbind nulls target, so any second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verify = null;
    target.pinCode = null;
    target.error = null;
    target.phoneTitle = null;
    target.resend = null;
    target.verifyLater = null;
  }
}
