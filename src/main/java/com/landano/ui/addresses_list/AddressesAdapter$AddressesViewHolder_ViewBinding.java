/*
 * Binds a row holder's title and subtitle TextViews from its item view and clears them on unbind.
 * Both ids are required, and a second unbind throws IllegalStateException because the target is
 * already null.
 */
package com.landano.ui.addresses_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class AddressesAdapter$AddressesViewHolder_ViewBinding implements Unbinder {
  private AddressesAdapter.AddressesViewHolder target;

  @UiThread
  public AddressesAdapter$AddressesViewHolder_ViewBinding(AddressesAdapter.AddressesViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressesAdapter.AddressesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
  }
}
