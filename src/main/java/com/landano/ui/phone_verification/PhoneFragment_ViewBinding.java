/*
 * Attaches PhoneFragment's phone, error and next views from the inflated layout and detaches them
 * again. The constructor throws if an id is missing or has another type. unbind nulls the fields
 * and may run only once per binding.
 */
package com.landano.ui.phone_verification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class PhoneFragment_ViewBinding implements Unbinder {
  private PhoneFragment target;

  @UiThread
  public PhoneFragment_ViewBinding(PhoneFragment target, View source) {
    this.target = target;

    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    target.next = Utils.findRequiredView(source, R.id.next, "field 'next'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneFragment target = this.target;
    // target is cleared before the fields, so a second unbind always throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.error = null;
    target.next = null;
  }
}
