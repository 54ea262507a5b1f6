/*
 * Resolves the three tab title strings from the target's resources and writes them into MainTabs'
 * @BindString fields. The constructors taking a target or a View both end up in the Context
 * constructor, using that object's context.
 */
package com.landano.ui.main;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.landano.R;

public class MainTabs_ViewBinding implements Unbinder {

  @UiThread
  public MainTabs_ViewBinding(MainTabs target) {
    // Uses the tab view's own context, which is how ButterKnife.bind(this) in MainTabs reaches
    // this class.
    this(target, target.getContext());
  }

  @Deprecated
  @UiThread
  public MainTabs_ViewBinding(MainTabs target, View source) {
    // Only the source view's context is used, and no child views are looked up.
    this(target, source.getContext());
  }

  @UiThread
  public MainTabs_ViewBinding(MainTabs target, Context context) {
    Resources res = context.getResources();
    target.pickupTitle = res.getString(R.string.main_tabs_tab_pickup_text);
    target.deliveryTitle = res.getString(R.string.main_tabs_tab_delivery_text);
    target.tapsTitle = res.getString(R.string.main_tabs_tab_ontap_text);
  }

  /**
   * Left empty because only string values were bound, and there are no view references to release.
   */
  @CallSuper
  @Override
  public void unbind() {}
}
