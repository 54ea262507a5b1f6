/*
 * Fills the Picasso and InputMethodManager fields of OrderStatusPickupFragment from two providers.
 * injectMembers pulls one value from each provider and hands it to a static setter, which writes
 * the field directly; this is why those fields are package-visible rather than private.
 */
package com.landano.ui.order_details.status_pickup;

import android.view.inputmethod.InputMethodManager;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderStatusPickupFragment_MembersInjector
    implements MembersInjector<OrderStatusPickupFragment> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<InputMethodManager> inputMethodManagerProvider;

  public OrderStatusPickupFragment_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<InputMethodManager> inputMethodManagerProvider) {
    this.picassoProvider = picassoProvider;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
  }

  public static MembersInjector<OrderStatusPickupFragment> create(
      Provider<Picasso> picassoProvider,
      Provider<InputMethodManager> inputMethodManagerProvider) {
    return new OrderStatusPickupFragment_MembersInjector(picassoProvider, inputMethodManagerProvider);
  }

  @Override
  public void injectMembers(OrderStatusPickupFragment instance) {
    // Picasso is injected before InputMethodManager; each provider is asked once per injected
    // fragment.
    injectPicasso(instance,
        picassoProvider.get()
);
    injectInputMethodManager(instance,
        inputMethodManagerProvider.get()
);
  }

  /**
   * Kept static so a single field can be set without building the injector.
   */
  public static void injectPicasso(OrderStatusPickupFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectInputMethodManager(OrderStatusPickupFragment instance,
      InputMethodManager inputMethodManager) {
    instance.inputMethodManager = inputMethodManager;
  }
}
