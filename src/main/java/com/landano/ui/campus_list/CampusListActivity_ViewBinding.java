/*
 * Looks up the required views of a CampusListActivity and assigns them to its fields, then clears
 * those fields on unbind. The one-argument constructor searches the window's decor view. unbind
 * can run only once for each binding.
 */
package com.landano.ui.campus_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class CampusListActivity_ViewBinding implements Unbinder {
  private CampusListActivity target;

  @UiThread
  public CampusListActivity_ViewBinding(CampusListActivity target) {
    // The decor view covers the whole window, so every view set by setContentView can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampusListActivity_ViewBinding(CampusListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has a different type, so a layout
    // without one of these views fails here.
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ViewGroup.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampusListActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds the bound views.
    target.coordinator = null;
    target.toolbar = null;
    target.loading = null;
    target.search = null;
    target.recycler = null;
  }
}
