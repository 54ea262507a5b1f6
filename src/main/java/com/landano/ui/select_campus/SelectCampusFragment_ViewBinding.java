/*
 * Links SelectCampusFragment's annotated view fields to views found in an inflated layout, and
 * clears them again. The constructor looks up each view by its id and fails if a view is missing
 * or has the wrong type. unbind nulls the fields and may be called only once.
 */
package com.landano.ui.select_campus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class SelectCampusFragment_ViewBinding implements Unbinder {
  private SelectCampusFragment target;

  @UiThread
  public SelectCampusFragment_ViewBinding(SelectCampusFragment target, View source) {
    this.target = target;

    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.campus = Utils.findRequiredViewAsType(source, R.id.campus, "field 'campus'", EditText.class);
    target.campusAutocomplete = Utils.findRequiredViewAsType(source, R.id.campus_autocomplete, "field 'campusAutocomplete'", RecyclerView.class);
    // loading is declared as a plain View, so it is looked up without a type check.
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCampusFragment target = this.target;
    // The target reference serves as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinator = null;
    target.campus = null;
    target.campusAutocomplete = null;
    target.loading = null;
    target.subtitle = null;
  }
}
