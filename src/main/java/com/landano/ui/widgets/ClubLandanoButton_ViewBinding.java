/*
 * Binds the card's background image and its title, subtitle and description texts by id within the
 * card, and nulls them on unbind. Each lookup throws with the field's name if the view is missing
 * or has the wrong type.
 */
package com.landano.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class ClubLandanoButton_ViewBinding implements Unbinder {
  private ClubLandanoButton target;

  @UiThread
  public ClubLandanoButton_ViewBinding(ClubLandanoButton target) {
    this(target, target);
  }

  @UiThread
  public ClubLandanoButton_ViewBinding(ClubLandanoButton target, View source) {
    this.target = target;

    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubLandanoButton target = this.target;
    // Unbinding is one-shot: the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.title = null;
    target.subtitle = null;
    target.description = null;
  }
}
