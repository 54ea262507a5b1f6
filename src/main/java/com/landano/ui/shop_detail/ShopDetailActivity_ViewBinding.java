/*
 * Looks up the eleven views the shop detail activity uses under a root view, casts them to their
 * field types and stores them in the activity; unbind nulls the same eleven fields and drops the
 * binder's own reference to the activity.
 */
package com.landano.ui.shop_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Defaults the root to the window's decor view, so every id is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message, so a layout change fails here rather than later as a null or cast error.
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'coordinator'", CoordinatorLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ViewGroup.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search'", SearchView.class);
    target.longEtaBanner = Utils.findRequiredViewAsType(source, R.id.long_eta_banner, "field 'longEtaBanner'", LinearLayout.class);
    // Looked up without a cast because the field is declared as a plain View.
    target.longEtaDivider = Utils.findRequiredView(source, R.id.long_eta_divider, "field 'longEtaDivider'");
    target.etaBanner = Utils.findRequiredViewAsType(source, R.id.eta_banner, "field 'etaBanner'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // Calling unbind twice throws; the target is cleared before the fields so the binder holds no
    // reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinator = null;
    target.appBar = null;
    target.toolbar = null;
    target.tabs = null;
    target.viewPager = null;
    target.fab = null;
    target.loading = null;
    target.search = null;
    target.longEtaBanner = null;
    target.longEtaDivider = null;
    target.etaBanner = null;
  }
}
