/*
 * Puts the campus row's TextView with id title into the holder's name field, and clears that field
 * on unbind. A layout without that view makes the constructor throw, and a second unbind throws
 * IllegalStateException.
 */
package com.landano.ui.campus_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class CampustListAdapter$CampusViewHolder_ViewBinding implements Unbinder {
  private CampustListAdapter.CampusViewHolder target;

  @UiThread
  public CampustListAdapter$CampusViewHolder_ViewBinding(CampustListAdapter.CampusViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.title, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampustListAdapter.CampusViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
