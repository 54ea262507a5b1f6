/*
 * Fills the activity's three injected fields from providers. injectMembers calls get() on each
 * provider once per injection and hands the result to a static setter. Those setters write the
 * fields directly, so the fields must stay non-private and in this package. The static setters can
 * also assign a single field outside a full injection.
 */
package com.landano.ui.order_details;

import android.view.inputmethod.InputMethodManager;

import com.landano.data.analytics.TrackingHelper;
import com.landano.ui.support.SupportHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailsActivity_MembersInjector implements MembersInjector<OrderDetailsActivity> {
  private final Provider<TrackingHelper> trackingHelperProvider;
  private final Provider<SupportHelper> supportHelperProvider;
  private final Provider<InputMethodManager> inputMethodManagerProvider;

  public OrderDetailsActivity_MembersInjector(
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<InputMethodManager> inputMethodManagerProvider) {
    this.trackingHelperProvider = trackingHelperProvider;
    this.supportHelperProvider = supportHelperProvider;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
  }

  public static MembersInjector<OrderDetailsActivity> create(
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<InputMethodManager> inputMethodManagerProvider) {
    return new OrderDetailsActivity_MembersInjector(
        trackingHelperProvider, supportHelperProvider, inputMethodManagerProvider);
  }

  @Override
  public void injectMembers(OrderDetailsActivity instance) {
    // Each get() may return a new or shared instance, depending on how the provider is scoped.
    injectTrackingHelper(instance, trackingHelperProvider.get());
    injectSupportHelper(instance, supportHelperProvider.get());
    injectInputMethodManager(instance, inputMethodManagerProvider.get());
  }

  public static void injectTrackingHelper(
      OrderDetailsActivity instance, TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }

  public static void injectSupportHelper(
      OrderDetailsActivity instance, SupportHelper supportHelper) {
    instance.supportHelper = supportHelper;
  }

  public static void injectInputMethodManager(
      OrderDetailsActivity instance, InputMethodManager inputMethodManager) {
    instance.inputMethodManager = inputMethodManager;
  }
}
