/*
 * Dagger factory that builds an OrderProgressPresenter from seven providers, one for each
 * constructor parameter. The providers are stored at construction and queried only in get(), so
 * each get() resolves its dependencies again and returns a new presenter. Whether those
 * dependencies are shared depends on how the providers themselves are scoped. create() is a static
 * shortcut to the constructor that takes the same providers in the same order.
 */
package com.landano.ui.order_progress;

import com.f2prateek.rx.preferences2.Preference;
import com.landano.components.order.OrderSession;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import timber.log.Timber;

public final class OrderProgressPresenter_Factory
    implements Factory<OrderProgressPresenter> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<OrderSession> orderSessionProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Supplies the poll interval in milliseconds, unboxed to int when it is passed to the presenter,
   * so a null value would throw there.
   */
  private final Provider<Integer> requestIntervalMsProvider;

  private final Provider<Timber.Tree> timberProvider;

  /**
   * Supplies the preference the presenter reads on success to tell whether this is the first
   * placed order.
   */
  private final Provider<Preference<Boolean>> firstOrderPlacedPreferenceProvider;

  public OrderProgressPresenter_Factory(
      Provider<ApiHelper> apiHelperProvider,
      Provider<OrderSession> orderSessionProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Integer> requestIntervalMsProvider,
      Provider<Timber.Tree> timberProvider,
      Provider<Preference<Boolean>> firstOrderPlacedPreferenceProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.orderSessionProvider = orderSessionProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.requestIntervalMsProvider = requestIntervalMsProvider;
    this.timberProvider = timberProvider;
    this.firstOrderPlacedPreferenceProvider = firstOrderPlacedPreferenceProvider;
  }

  @Override
  public OrderProgressPresenter get() {
    // The arguments follow the presenter constructor's parameter order exactly.
    return new OrderProgressPresenter(
        apiHelperProvider.get(),
        orderSessionProvider.get(),
        trackingHelperProvider.get(),
        schedulerProvider.get(),
        requestIntervalMsProvider.get(),
        timberProvider.get(),
        firstOrderPlacedPreferenceProvider.get());
  }

  /**
   * Returns a new factory on each call, and the factory holds no state beyond its providers.
   */
  public static OrderProgressPresenter_Factory create(
      Provider<ApiHelper> apiHelperProvider,
      Provider<OrderSession> orderSessionProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Integer> requestIntervalMsProvider,
      Provider<Timber.Tree> timberProvider,
      Provider<Preference<Boolean>> firstOrderPlacedPreferenceProvider) {
    return new OrderProgressPresenter_Factory(
        apiHelperProvider,
        orderSessionProvider,
        trackingHelperProvider,
        schedulerProvider,
        requestIntervalMsProvider,
        timberProvider,
        firstOrderPlacedPreferenceProvider);
  }
}
