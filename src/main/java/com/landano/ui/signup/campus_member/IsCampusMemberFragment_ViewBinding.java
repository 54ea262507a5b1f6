/*
 * Looks up six views by id in the given source and stores them in IsCampusMemberFragment's fields.
 * On unbind it clears them all and drops the target, so a second unbind fails.
 */
package com.landano.ui.signup.campus_member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class IsCampusMemberFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private IsCampusMemberFragment target;

  @UiThread
  public IsCampusMemberFragment_ViewBinding(IsCampusMemberFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source. The typed lookups also throw when the
    // view is of another class.
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.campus_logo, "field 'logo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.campus_name, "field 'name'", TextView.class);
    // next, changeCampus and loading are kept as plain View, so no type check is made on them.
    target.next = Utils.findRequiredView(source, R.id.next, "field 'next'");
    target.changeCampus = Utils.findRequiredView(source, R.id.change_campus, "field 'changeCampus'");
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IsCampusMemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field stops the fragment from holding views of a destroyed layout.
    target.coordinator = null;
    target.logo = null;
    target.name = null;
    target.next = null;
    target.changeCampus = null;
    target.loading = null;
  }
}
