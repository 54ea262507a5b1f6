/*
 * Fills the fragment's four package-visible @Inject fields. The constructor, or create, captures
 * one Provider per field, and injectMembers takes one value from each provider and assigns it
 * through the matching static inject method. Injection has to happen before the fragment first
 * uses picasso, adapter, inputMethodManager or supportHelper, because until then these fields are
 * null. Direct field assignment works only because this class shares the fragment's package.
 */
package com.landano.ui.order_details.status_delivery;

import android.view.inputmethod.InputMethodManager;

import com.squareup.picasso.Picasso;
import com.landano.ui.support.SupportHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderStatusDeliveryFragment_MembersInjector implements MembersInjector<OrderStatusDeliveryFragment> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<OrderStatusAdapter> adapterProvider;

  private final Provider<InputMethodManager> inputMethodManagerProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  public OrderStatusDeliveryFragment_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<OrderStatusAdapter> adapterProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<SupportHelper> supportHelperProvider) {
    this.picassoProvider = picassoProvider;
    this.adapterProvider = adapterProvider;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    this.supportHelperProvider = supportHelperProvider;
  }

  public static MembersInjector<OrderStatusDeliveryFragment> create(
      Provider<Picasso> picassoProvider,
      Provider<OrderStatusAdapter> adapterProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<SupportHelper> supportHelperProvider) {
    return new OrderStatusDeliveryFragment_MembersInjector(
        picassoProvider, adapterProvider, inputMethodManagerProvider, supportHelperProvider);
  }

  @Override
  public void injectMembers(OrderStatusDeliveryFragment instance) {
    // Each provider's get() is called once per injection. Whether two fragments share an instance
    // depends on the provider, not on this class.
    injectPicasso(instance, picassoProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectInputMethodManager(instance, inputMethodManagerProvider.get());
    injectSupportHelper(instance, supportHelperProvider.get());
  }

  /**
   * The static setters let a single field be assigned without an injector instance, and
   * injectMembers is built from them.
   */
  public static void injectPicasso(
      OrderStatusDeliveryFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectAdapter(
      OrderStatusDeliveryFragment instance, OrderStatusAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectInputMethodManager(
      OrderStatusDeliveryFragment instance,
      InputMethodManager inputMethodManager) {
    instance.inputMethodManager = inputMethodManager;
  }

  public static void injectSupportHelper(
      OrderStatusDeliveryFragment instance, SupportHelper supportHelper) {
    instance.supportHelper = supportHelper;
  }
}
