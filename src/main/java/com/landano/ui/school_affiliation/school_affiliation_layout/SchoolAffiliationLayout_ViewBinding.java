/*
 * Binds the affiliationLayout field of SchoolAffiliationLayout to the LinearLayout with id
 * affiliation_list and nulls it on unbind. The one-argument form searches the layout itself. Its
 * content must therefore be inflated first, which the layout's constructor does before binding.
 */
package com.landano.ui.school_affiliation.school_affiliation_layout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class SchoolAffiliationLayout_ViewBinding implements Unbinder {
  private SchoolAffiliationLayout target;

  @UiThread
  public SchoolAffiliationLayout_ViewBinding(SchoolAffiliationLayout target) {
    this(target, target);
  }

  @UiThread
  public SchoolAffiliationLayout_ViewBinding(SchoolAffiliationLayout target, View source) {
    this.target = target;

    // Throws if the view is absent or not a LinearLayout, naming the field in the message.
    target.affiliationLayout = Utils.findRequiredViewAsType(source, R.id.affiliation_list, "field 'affiliationLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolAffiliationLayout target = this.target;
    // Guards against a second unbind, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.affiliationLayout = null;
  }
}
