/*
 * Attaches a NameFragment to its layout by finding the next, name, terms-of-service and error
 * views under the given root and storing them in its fields. unbind() drops the target first and
 * then nulls those fields, so a second call throws IllegalStateException.
 */
package com.landano.ui.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class NameFragment_ViewBinding implements Unbinder {
  private NameFragment target;

  @UiThread
  public NameFragment_ViewBinding(NameFragment target, View source) {
    this.target = target;

    // next is looked up as a plain View with no type check, unlike the three typed lookups below.
    target.next = Utils.findRequiredView(source, R.id.next, "field 'next'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.termsOfService = Utils.findRequiredViewAsType(source, R.id.terms_of_service, "field 'termsOfService'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.name = null;
    target.termsOfService = null;
    target.error = null;
  }
}
