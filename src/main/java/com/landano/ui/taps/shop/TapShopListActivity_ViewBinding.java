/*
 * Binds the activity's toolbar, tap header, refresh layout, recycler and error view by id, and
 * unbind clears them again. When only the activity is given, the lookups search the window's decor
 * view, so the content layout must be set before binding or the required lookups fail.
 */
package com.landano.ui.taps.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;
import com.landano.ui.taps.TapView;
import com.landano.ui.widgets.ErrorView;

public class TapShopListActivity_ViewBinding implements Unbinder {
  private TapShopListActivity target;

  @UiThread
  public TapShopListActivity_ViewBinding(TapShopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TapShopListActivity_ViewBinding(TapShopListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tapView = Utils.findRequiredViewAsType(source, R.id.tap_view, "field 'tapView'", TapView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TapShopListActivity target = this.target;
    // Nulling target first makes a repeated unbind throw rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every bound field is null, so any activity code that touches them later gets
    // null references.
    target.toolbar = null;
    target.tapView = null;
    target.refresh = null;
    target.recycler = null;
    target.error = null;
  }
}
