/*
 * Binds the fragment's annotated view fields to views under a root View and later clears them. The
 * constructor looks up each id inside source. A missing view or one of the wrong type raises an
 * exception there. unbind nulls the view references exactly once and throws if called again.
 */
package com.landano.ui.add_campus_card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;
import com.landano.ui.widgets.ErrorView;

public class AddCampusCardFragment_ViewBinding implements Unbinder {
  private AddCampusCardFragment target;

  @UiThread
  public AddCampusCardFragment_ViewBinding(AddCampusCardFragment target, View source) {
    this.target = target;

    // The string names the field in the exception thrown when the id is absent or the view's type
    // does not match.
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.formContainer = Utils.findRequiredViewAsType(source, R.id.form_container, "field 'formContainer'", LinearLayout.class);
    target.sso = Utils.findRequiredViewAsType(source, R.id.sso, "field 'sso'", Button.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
    // No type check here because the field is declared as a plain View.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", ErrorView.class);
    // Resolved to whole pixels from the dimension resource. As a primitive, it is left untouched
    // by unbind.
    target.fieldSpacing = source.getContext().getResources().getDimensionPixelSize(
      R.dimen.add_campus_card_field_spacing);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCampusCardFragment target = this.target;
    // Clearing target first makes a second unbind fail fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the old view tree be collected while the fragment object itself
    // lives on.
    target.coordinator = null;
    target.formContainer = null;
    target.sso = null;
    target.next = null;
    target.skip = null;
    target.progress = null;
    target.error = null;
  }
}
