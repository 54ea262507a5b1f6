/*
 * Links each view field of AddOnCampusAddressActivity to the view with the matching id in its
 * layout, and clears those links again. The one-argument constructor searches the window's decor
 * view, so the content view must already be set. Each lookup uses findRequiredViewAsType, which
 * throws when an id is missing or its view has another type, naming the field in the message;
 * campusLocation is read from building_input_layout and campusLocationAutocomplete from
 * building_autocomplete. unbind nulls every field it set and forgets the activity, so later use of
 * those fields meets null.
 */
package com.landano.ui.add_on_campus_address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class AddOnCampusAddressActivity_ViewBinding implements Unbinder {
  private AddOnCampusAddressActivity target;

  @UiThread
  public AddOnCampusAddressActivity_ViewBinding(AddOnCampusAddressActivity target) {
    // Uses the whole window as the root, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOnCampusAddressActivity_ViewBinding(AddOnCampusAddressActivity target, View source) {
    this.target = target;

    // Lookups run in field order; the first missing or mistyped view throws and leaves the later
    // fields unset.
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.campus = Utils.findRequiredViewAsType(source, R.id.campus_input_layout, "field 'campus'", TextInputLayout.class);
    target.campusAutocomplete = Utils.findRequiredViewAsType(source, R.id.campus_autocomplete, "field 'campusAutocomplete'", RecyclerView.class);
    target.progressLocations = Utils.findRequiredViewAsType(source, R.id.progress_locations, "field 'progressLocations'", ProgressBar.class);
    target.campusLocation = Utils.findRequiredViewAsType(source, R.id.building_input_layout, "field 'campusLocation'", TextInputLayout.class);
    target.campusLocationAutocomplete = Utils.findRequiredViewAsType(source, R.id.building_autocomplete, "field 'campusLocationAutocomplete'", RecyclerView.class);
    target.room = Utils.findRequiredViewAsType(source, R.id.room_input_layout, "field 'room'", TextInputLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone_input_layout, "field 'phone'", TextInputLayout.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label_input_layout, "field 'label'", TextInputLayout.class);
    target.progressOverlay = Utils.findRequiredViewAsType(source, R.id.progress_overlay, "field 'progressOverlay'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOnCampusAddressActivity target = this.target;
    // A second unbind finds target already null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Forgetting the activity first lets this binding release it even while the fields below are
    // being cleared.
    this.target = null;

    target.coordinator = null;
    target.scroll = null;
    target.toolbar = null;
    target.campus = null;
    target.campusAutocomplete = null;
    target.progressLocations = null;
    target.campusLocation = null;
    target.campusLocationAutocomplete = null;
    target.room = null;
    target.phone = null;
    target.label = null;
    target.progressOverlay = null;
  }
}
