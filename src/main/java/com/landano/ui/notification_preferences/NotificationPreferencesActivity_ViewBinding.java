/*
 * Binds the four views that NotificationPreferencesActivity declares with @BindView, and clears
 * them again on unbind. The one-argument constructor looks them up under the activity's decor
 * view, the two-argument one under any given root. A missing view, or one of the wrong type, fails
 * at bind time with a message naming the field. unbind nulls the fields and can be called only
 * once.
 */
package com.landano.ui.notification_preferences;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class NotificationPreferencesActivity_ViewBinding implements Unbinder {
  private NotificationPreferencesActivity target;

  @UiThread
  public NotificationPreferencesActivity_ViewBinding(NotificationPreferencesActivity target) {
    // The decor view is the root of the window, so every view in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationPreferencesActivity_ViewBinding(NotificationPreferencesActivity target,
      View source) {
    this.target = target;

    // loading is a plain View, so its lookup involves no type check.
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.preferences_liner_layout, "field 'container'", LinearLayout.class);
    target.cardContainer = Utils.findRequiredViewAsType(source, R.id.preferences_list_container, "field 'cardContainer'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationPreferencesActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity.
    this.target = null;

    target.loading = null;
    target.coordinator = null;
    target.container = null;
    target.cardContainer = null;
  }
}
