package com.landano.ui.explore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class ExploreActivity_ViewBinding implements Unbinder {
  private ExploreActivity target;

  @UiThread
  public ExploreActivity_ViewBinding(ExploreActivity target) {
    // Searches the whole window's decor view, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExploreActivity_ViewBinding(ExploreActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or holds a view of another type. The quoted field
    // name appears in that error.
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.useCurrentLocation = Utils.findRequiredView(source, R.id.use_current_location, "field 'useCurrentLocation'");
    target.addAddress = Utils.findRequiredView(source, R.id.add_address, "field 'addAddress'");
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.results = Utils.findRequiredViewAsType(source, R.id.results, "field 'results'", RecyclerView.class);
    target.addresses = Utils.findRequiredViewAsType(source, R.id.addresses, "field 'addresses'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreActivity target = this.target;
    // Calling unbind a second time is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinator = null;
    target.toolbar = null;
    target.search = null;
    target.useCurrentLocation = null;
    target.addAddress = null;
    target.progress = null;
    target.results = null;
    target.addresses = null;
  }
}
