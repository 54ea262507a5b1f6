/*
 * Binds the pager field of a NotificationsLayout to the cards_pager view, looked up in the layout
 * itself or in a given source view, and clears it on unbind.
 */
package com.landano.ui.notifications;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class NotificationsLayout_ViewBinding implements Unbinder {
  private NotificationsLayout target;

  @UiThread
  public NotificationsLayout_ViewBinding(NotificationsLayout target) {
    this(target, target);
  }

  @UiThread
  public NotificationsLayout_ViewBinding(NotificationsLayout target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.cards_pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsLayout target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
  }
}
