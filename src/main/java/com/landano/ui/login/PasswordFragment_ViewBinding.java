/*
 * Binds PasswordFragment's password field, error text, login button and forgot-password link from
 * the given view tree, failing if a required view is absent or has the wrong type, and nulls them
 * on unbind.
 */
package com.landano.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class PasswordFragment_ViewBinding implements Unbinder {
  private PasswordFragment target;

  /**
   * This is the only constructor, so the caller must supply the fragment's root view to search.
   */
  @UiThread
  public PasswordFragment_ViewBinding(PasswordFragment target, View source) {
    this.target = target;

    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    target.login = Utils.findRequiredView(source, R.id.login, "field 'login'");
    target.forgotPassword = Utils.findRequiredView(source, R.id.forgot_password, "field 'forgotPassword'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordFragment target = this.target;
    // Because target is cleared before the fields, a second unbind throws instead of clearing them
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
    target.error = null;
    target.login = null;
    target.forgotPassword = null;
  }
}
