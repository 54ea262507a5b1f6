/*
 * Points a campus row holder's name at the row's title view when constructed, and clears it on
 * unbind, which may run only once.
 */
package com.landano.ui.select_campus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class CampusAutocompleteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CampusAutocompleteAdapter.ViewHolder target;

  @UiThread
  public CampusAutocompleteAdapter$ViewHolder_ViewBinding(CampusAutocompleteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with the quoted field description if the row has no title TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.title, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampusAutocompleteAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
