/*
 * ButterKnife Unbinder for PaymentMethodsActivity: the constructor finds each @BindView view by id
 * under a root view and assigns it to the matching activity field, and unbind() clears the same
 * fields. One binding object serves one bind and one unbind.
 */
package com.landano.ui.payment_methods_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.landano.R;
import com.landano.ui.widgets.ErrorView;

public class PaymentMethodsActivity_ViewBinding implements Unbinder {
  private PaymentMethodsActivity target;

  @UiThread
  public PaymentMethodsActivity_ViewBinding(PaymentMethodsActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentMethodsActivity_ViewBinding(PaymentMethodsActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or the view is not
    // of the given class.
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tenders = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'tenders'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", FrameLayout.class);
    target.content = Utils.findRequiredView(source, R.id.no_error, "field 'content'");
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", ErrorView.class);
    target.addPaymentMethodMenu = Utils.findRequiredViewAsType(source, R.id.add_payment, "field 'addPaymentMethodMenu'", FloatingActionMenu.class);
    target.addCampusCard = Utils.findRequiredViewAsType(source, R.id.add_campus_card, "field 'addCampusCard'", FloatingActionButton.class);
    target.addCreditCard = Utils.findRequiredViewAsType(source, R.id.add_credit_card, "field 'addCreditCard'", FloatingActionButton.class);
    target.pickupFeesTender = Utils.findRequiredViewAsType(source, R.id.pickup_fees_tender, "field 'pickupFeesTender'", TenderListItemView.class);
    target.deliveryFeesTender = Utils.findRequiredViewAsType(source, R.id.delivery_fees_tender, "field 'deliveryFeesTender'", TenderListItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentMethodsActivity target = this.target;
    // Clearing target first means a second unbind() call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.coordinator = null;
    target.refresh = null;
    target.toolbar = null;
    target.tenders = null;
    target.emptyView = null;
    target.content = null;
    target.error = null;
    target.addPaymentMethodMenu = null;
    target.addCampusCard = null;
    target.addCreditCard = null;
    target.pickupFeesTender = null;
    target.deliveryFeesTender = null;
  }
}
