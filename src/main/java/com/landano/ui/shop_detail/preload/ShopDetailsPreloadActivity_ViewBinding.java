/*
 * Binds the activity's app bar, toolbar and tabs fields to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.landano.ui.shop_detail.preload;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class ShopDetailsPreloadActivity_ViewBinding implements Unbinder {
  private ShopDetailsPreloadActivity target;

  @UiThread
  public ShopDetailsPreloadActivity_ViewBinding(ShopDetailsPreloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsPreloadActivity_ViewBinding(ShopDetailsPreloadActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or has another type, and the quoted
    // field name appears in that error.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsPreloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.toolbar = null;
    target.tabs = null;
  }
}
