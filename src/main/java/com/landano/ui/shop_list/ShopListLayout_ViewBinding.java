/*
 * Copies two views and two pixel sizes into a ShopListLayout when it is built, and clears the view
 * references on unbind. A binding instance can be unbound only once.
 */
package com.landano.ui.shop_list;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

/**
 * Binds ShopListLayout's list views and its two padding sizes from the layout's own view tree.
 */
public class ShopListLayout_ViewBinding implements Unbinder {
  /**
   * Set from construction until the first unbind. Its null state marks the bindings as cleared.
   */
  private ShopListLayout target;

  @UiThread
  public ShopListLayout_ViewBinding(ShopListLayout target) {
    // The layout is its own view root, so it serves both as the target and as the source searched
    // for views.
    this(target, target);
  }

  @UiThread
  public ShopListLayout_ViewBinding(ShopListLayout target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is of another class. The quoted field
    // name goes into that error.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The sizes come from the source's context, so they follow that context's display density and
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.paddingNormal = res.getDimensionPixelSize(R.dimen.catalog_content_padding_normal);
    target.paddingWithFab = res.getDimensionPixelSize(R.dimen.catalog_content_padding_with_fab);
  }

  /**
   * Only the view references are cleared; the padding sizes keep their values.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopListLayout target = this.target;
    // A second unbind fails instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recycler = null;
  }
}
