/*
 * Ties the fragment's fields to an inflated layout and its resources. The constructor looks up
 * each of thirteen views by id and fails if any is missing or has the wrong type. It then reads
 * seven colors and one integer through the view's context. unbind nulls the view fields and the
 * stored target, and it can succeed only once per binding. The resource-derived ints keep their
 * values after unbind because they hold no view references.
 */
package com.landano.ui.order_details.status_delivery;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;
import com.landano.ui.taps.CompactTapView;
import com.landano.ui.widgets.ProgressLayout;

public class OrderStatusDeliveryFragment_ViewBinding implements Unbinder {
  private OrderStatusDeliveryFragment target;

  @UiThread
  public OrderStatusDeliveryFragment_ViewBinding(OrderStatusDeliveryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException that names the field when the id is
    // missing from source or the view cannot be cast to the given type.
    target.headerThumbnail = Utils.findRequiredViewAsType(source, R.id.header_thumbnail, "field 'headerThumbnail'", ImageView.class);
    target.headerStatus = Utils.findRequiredViewAsType(source, R.id.header_status, "field 'headerStatus'", TextView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.headerPrimary = Utils.findRequiredViewAsType(source, R.id.header_primary, "field 'headerPrimary'", TextView.class);
    target.headerSecondary = Utils.findRequiredViewAsType(source, R.id.header_secondary, "field 'headerSecondary'", TextView.class);
    target.changeAddressButton = Utils.findRequiredViewAsType(source, R.id.change_address, "field 'changeAddressButton'", TextView.class);
    target.headerEtaProgress = Utils.findRequiredViewAsType(source, R.id.header_eta_progress, "field 'headerEtaProgress'", ProgressLayout.class);
    target.headerEtaWrapper = Utils.findRequiredViewAsType(source, R.id.header_eta_wrapper, "field 'headerEtaWrapper'", ViewGroup.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.coBranding = Utils.findRequiredViewAsType(source, R.id.status_cobranding, "field 'coBranding'", ImageView.class);
    target.tapBottomSheet = Utils.findRequiredViewAsType(source, R.id.tap_bottom_sheet, "field 'tapBottomSheet'", CardView.class);
    target.tapView = Utils.findRequiredViewAsType(source, R.id.tap_view, "field 'tapView'", CompactTapView.class);

    // The context comes from the bound view. ContextCompat.getColor resolves against that
    // context's theme where the platform supports it and reads plain resources otherwise.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorCircleGreen = ContextCompat.getColor(context, R.color.order_status_circle_green);
    target.colorCircleGrey = ContextCompat.getColor(context, R.color.order_status_circle_grey);
    target.colorPickup = ContextCompat.getColor(context, R.color.order_status_pickup);
    target.colorDelivery = ContextCompat.getColor(context, R.color.order_status_delivery);
    target.colorTextDark = ContextCompat.getColor(context, R.color.order_status_textcolor_dark);
    target.colorPrimaryPickup = ContextCompat.getColor(context, R.color.primary);
    target.colorPrimaryDelivery = ContextCompat.getColor(context, R.color.primary_delivery);
    // The platform's medium animation duration in milliseconds, used by the fragment for its
    // header fades.
    target.mediumAnimTime = res.getInteger(android.R.integer.config_mediumAnimTime);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderStatusDeliveryFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that the check above trips on the next call.
    this.target = null;

    // Only view fields are nulled. Fragment code that reads one of them after unbind gets a
    // NullPointerException.
    target.headerThumbnail = null;
    target.headerStatus = null;
    target.headerTitle = null;
    target.headerPrimary = null;
    target.headerSecondary = null;
    target.changeAddressButton = null;
    target.headerEtaProgress = null;
    target.headerEtaWrapper = null;
    target.recycler = null;
    target.loading = null;
    target.coBranding = null;
    target.tapBottomSheet = null;
    target.tapView = null;
  }
}
