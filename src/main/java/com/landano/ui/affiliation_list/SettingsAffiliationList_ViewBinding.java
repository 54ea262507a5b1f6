/*
 * Binds the four view fields of SettingsAffiliationList to views looked up by id, and clears them
 * again on unbind. The one-argument constructor searches from the activity window's decor view.
 * Each lookup is required and type-checked as CardView, SchoolAffiliationLayout or FrameLayout.
 */
package com.landano.ui.affiliation_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;
import com.landano.ui.school_affiliation.school_affiliation_layout.SchoolAffiliationLayout;

public class SettingsAffiliationList_ViewBinding implements Unbinder {
  private SettingsAffiliationList target;

  @UiThread
  public SettingsAffiliationList_ViewBinding(SettingsAffiliationList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsAffiliationList_ViewBinding(SettingsAffiliationList target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.affiliation_list_container, "field 'container'", CardView.class);
    target.affiliationLayout = Utils.findRequiredViewAsType(source, R.id.affiliations_container, "field 'affiliationLayout'", SchoolAffiliationLayout.class);
    target.affiliationRoot = Utils.findRequiredViewAsType(source, R.id.affiliation_list_activity_root, "field 'affiliationRoot'", FrameLayout.class);
    target.loadingScreen = Utils.findRequiredViewAsType(source, R.id.affiliation_list_loading_screen, "field 'loadingScreen'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsAffiliationList target = this.target;
    // target is nulled before the fields, so a second unbind fails here with IllegalStateException
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the bound views.
    target.container = null;
    target.affiliationLayout = null;
    target.affiliationRoot = null;
    target.loadingScreen = null;
  }
}
