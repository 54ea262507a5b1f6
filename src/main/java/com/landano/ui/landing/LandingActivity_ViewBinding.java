/*
 * Butter Knife binding for LandingActivity. The constructor looks up the four views by id in the
 * given source, by default the window's decor view, and assigns them to the activity's fields;
 * unbind clears them again.
 */
package com.landano.ui.landing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class LandingActivity_ViewBinding implements Unbinder {
  private LandingActivity target;

  @UiThread
  public LandingActivity_ViewBinding(LandingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandingActivity_ViewBinding(LandingActivity target, View source) {
    this.target = target;

    // These are required lookups, so a layout lacking any of these ids fails at bind time.
    target.signup = Utils.findRequiredView(source, R.id.signup, "field 'signup'");
    target.login = Utils.findRequiredView(source, R.id.login, "field 'login'");
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandingActivity target = this.target;
    // A second unbind fails because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signup = null;
    target.login = null;
    target.loading = null;
    target.footer = null;
  }
}
