/*
 * Binds the loadingScreen field of CheckoutSchoolAffiliation to its view by id and clears it on
 * unbind. The one-argument constructor searches the window's decor view, so the content view must
 * already be set when binding happens.
 */
package com.landano.ui.school_affiliation.school_affiliation_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class CheckoutSchoolAffiliation_ViewBinding implements Unbinder {
  private CheckoutSchoolAffiliation target;

  @UiThread
  public CheckoutSchoolAffiliation_ViewBinding(CheckoutSchoolAffiliation target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckoutSchoolAffiliation_ViewBinding(CheckoutSchoolAffiliation target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a FrameLayout; the description string names
    // the field in that error.
    target.loadingScreen = Utils.findRequiredViewAsType(source, R.id.affiliation_loading_screen, "field 'loadingScreen'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutSchoolAffiliation target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingScreen = null;
  }
}
