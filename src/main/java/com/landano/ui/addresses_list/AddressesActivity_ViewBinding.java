/*
 * Binds AddressesActivity's view fields to the views that carry matching ids. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 * Each lookup is required, so a missing id or a view of the wrong type fails the binding at once
 * instead of leaving a null field. unbind nulls all ten fields and its own target reference, so a
 * second call throws IllegalStateException.
 */
package com.landano.ui.addresses_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.landano.R;
import com.landano.ui.widgets.ErrorView;

public class AddressesActivity_ViewBinding implements Unbinder {
  private AddressesActivity target;

  @UiThread
  public AddressesActivity_ViewBinding(AddressesActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressesActivity_ViewBinding(AddressesActivity target, View source) {
    this.target = target;

    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", ErrorView.class);
    // content is declared as a plain View, so this lookup has no type check.
    target.content = Utils.findRequiredView(source, R.id.no_error, "field 'content'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", FrameLayout.class);
    target.addOffCampusAddress = Utils.findRequiredViewAsType(source, R.id.add_off_campus_address, "field 'addOffCampusAddress'", FloatingActionButton.class);
    target.addOnCampusAddress = Utils.findRequiredViewAsType(source, R.id.add_on_campus_address, "field 'addOnCampusAddress'", FloatingActionButton.class);
    target.addAddress = Utils.findRequiredViewAsType(source, R.id.add_address, "field 'addAddress'", FloatingActionMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressesActivity target = this.target;
    // A cleared target marks bindings that are already released; calling unbind again fails here
    // before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinator = null;
    target.refresh = null;
    target.error = null;
    target.content = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.addOffCampusAddress = null;
    target.addOnCampusAddress = null;
    target.addAddress = null;
  }
}
