/*
 * Looks up each @BindView view of AddOffCampusAddressActivity by id and assigns it to the matching
 * field, and unbind clears them again. The one-argument constructor searches the window's decor
 * view, so the layout must already be set on the activity when it runs. findRequiredViewAsType
 * fails if an id is missing or has the wrong type, naming the field in its message so the faulty
 * binding is easy to find.
 */
package com.landano.ui.add_off_campus_address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class AddOffCampusAddressActivity_ViewBinding implements Unbinder {
  private AddOffCampusAddressActivity target;

  @UiThread
  public AddOffCampusAddressActivity_ViewBinding(AddOffCampusAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOffCampusAddressActivity_ViewBinding(AddOffCampusAddressActivity target,
      View source) {
    // The target is kept only so unbind can later null its fields.
    this.target = target;

    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address_input_layout, "field 'address'", TextInputLayout.class);
    target.autocomplete = Utils.findRequiredViewAsType(source, R.id.address_autocomplete, "field 'autocomplete'", RecyclerView.class);
    target.apartment = Utils.findRequiredViewAsType(source, R.id.apartment_input_layout, "field 'apartment'", TextInputLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone_input_layout, "field 'phone'", TextInputLayout.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label_input_layout, "field 'label'", TextInputLayout.class);
    target.progressOverlay = Utils.findRequiredViewAsType(source, R.id.progress_overlay, "field 'progressOverlay'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOffCampusAddressActivity target = this.target;
    // A second unbind throws instead of passing silently; target is nulled before clearing, so
    // this binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the bindings are
    // released.
    target.coordinator = null;
    target.toolbar = null;
    target.address = null;
    target.autocomplete = null;
    target.apartment = null;
    target.phone = null;
    target.label = null;
    target.progressOverlay = null;
  }
}
