/*
 * Binds the notification card's text, icon, background and dismiss views by id within the card and
 * clears them on unbind. dismiss is looked up as a plain View with no type check, because it only
 * needs a click listener.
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

public class CardNotificationView_ViewBinding implements Unbinder {
  private CardNotificationView target;

  @UiThread
  public CardNotificationView_ViewBinding(CardNotificationView target) {
    this(target, target);
  }

  @UiThread
  public CardNotificationView_ViewBinding(CardNotificationView target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.dismiss = Utils.findRequiredView(source, R.id.dismiss, "field 'dismiss'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CardNotificationView target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.icon = null;
    target.background = null;
    target.dismiss = null;
  }
}
