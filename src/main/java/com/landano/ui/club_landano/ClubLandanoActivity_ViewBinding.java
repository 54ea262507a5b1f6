/*
 * Binds each view field of ClubLandanoActivity by looking up its id under a root view, and later
 * clears those fields. The constructor fills every field at once, and the Utils lookups throw if
 * an id is missing or has the wrong type, naming the field in the message. unbind nulls the same
 * fields and may run only once.
 */
package com.landano.ui.club_landano;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;
import com.landano.ui.widgets.ClubLandanoButton;

public class ClubLandanoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as gone.
   */
  private ClubLandanoActivity target;

  @UiThread
  public ClubLandanoActivity_ViewBinding(ClubLandanoActivity target) {
    // For an activity the root is the window's decor view, so any id in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubLandanoActivity_ViewBinding(ClubLandanoActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing view throws at once instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    // The untyped findRequiredView is used where the field is a plain View, so no cast is needed.
    target.progress = Utils.findRequiredView(source, R.id.progress_overlay, "field 'progress'");
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.planTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'planTitle'", TextView.class);
    target.planSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'planSubtitle'", TextView.class);
    target.planDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'planDescription'", TextView.class);
    target.noSubscription = Utils.findRequiredView(source, R.id.no_subscription, "field 'noSubscription'");
    target.inButton = Utils.findRequiredViewAsType(source, R.id.in_button, "field 'inButton'", ClubLandanoButton.class);
    target.outButton = Utils.findRequiredViewAsType(source, R.id.out_button, "field 'outButton'", ClubLandanoButton.class);
    target.hasSubscription = Utils.findRequiredView(source, R.id.has_subscription, "field 'hasSubscription'");
    target.hasSubscriptionText = Utils.findRequiredViewAsType(source, R.id.has_subscription_text, "field 'hasSubscriptionText'", TextView.class);
    target.hasSubscriptionButton = Utils.findRequiredViewAsType(source, R.id.has_subscription_button, "field 'hasSubscriptionButton'", ClubLandanoButton.class);
    target.tenderView = Utils.findRequiredView(source, R.id.tender_view, "field 'tenderView'");
    target.tenderTitle = Utils.findRequiredViewAsType(source, R.id.tender_title, "field 'tenderTitle'", TextView.class);
    target.tenderSubtitle = Utils.findRequiredViewAsType(source, R.id.tender_subtitle, "field 'tenderSubtitle'", TextView.class);
    target.tenderIcon = Utils.findRequiredViewAsType(source, R.id.tender_icon, "field 'tenderIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubLandanoActivity target = this.target;
    // A second unbind throws instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object no longer refers to the activity.
    this.target = null;

    // Nulls every bound view so the activity keeps no view references after unbind; any later use
    // of these fields sees null.
    target.toolbar = null;
    target.coordinator = null;
    target.progress = null;
    target.background = null;
    target.planTitle = null;
    target.planSubtitle = null;
    target.planDescription = null;
    target.noSubscription = null;
    target.inButton = null;
    target.outButton = null;
    target.hasSubscription = null;
    target.hasSubscriptionText = null;
    target.hasSubscriptionButton = null;
    target.tenderView = null;
    target.tenderTitle = null;
    target.tenderSubtitle = null;
    target.tenderIcon = null;
  }
}
