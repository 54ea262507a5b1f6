/*
 * ButterKnife binding that fills a PlaceAutocompleteAdapter row holder's title and subtitle from
 * the inflated row view, and sets them back to null on unbind.
 */
package com.landano.ui.add_off_campus_address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class PlaceAutocompleteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlaceAutocompleteAdapter.ViewHolder target;

  @UiThread
  public PlaceAutocompleteAdapter$ViewHolder_ViewBinding(PlaceAutocompleteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view is not a TextView; the string names the
    // field in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceAutocompleteAdapter.ViewHolder target = this.target;
    // Unbinding works only once, because target is cleared below and a second call finds it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
  }
}
