/*
 * Attaches the fragment's four view fields to views looked up by id in the inflated layout, and
 * detaches them again on unbind.
 */
package com.landano.ui.school_affiliation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;
import com.landano.ui.school_affiliation.school_affiliation_layout.SchoolAffiliationLayout;

public class SchoolAffiliationFragment_ViewBinding implements Unbinder {
  private SchoolAffiliationFragment target;

  @UiThread
  public SchoolAffiliationFragment_ViewBinding(SchoolAffiliationFragment target, View source) {
    this.target = target;

    // The required lookups throw if an id is missing from the layout or has the wrong type. The
    // quoted field name appears in that exception's message.
    target.next = Utils.findRequiredView(source, R.id.next, "field 'next'");
    target.affiliationLayout = Utils.findRequiredViewAsType(source, R.id.affiliations_container, "field 'affiliationLayout'", SchoolAffiliationLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.loadingScreen = Utils.findRequiredViewAsType(source, R.id.school_affiliation_loading_screen, "field 'loadingScreen'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolAffiliationFragment target = this.target;
    // A second unbind fails fast rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the fragment once
    // unbind has run.
    this.target = null;

    target.next = null;
    target.affiliationLayout = null;
    target.coordinator = null;
    target.loadingScreen = null;
  }
}
