/*
 * Builds a CatalogSegmentPresenter for Dagger from eight Providers: the API helper, schedulers,
 * order session, tracking helper, a String preference, an item filter, the loyalty helper and an
 * RxBus. The constructor and create() only store the providers. Nothing is resolved until get(),
 * which asks every provider for a value and passes the results straight to the presenter
 * constructor. Each get() call therefore yields a new presenter.
 */
package com.landano.ui.catalog.segment;

import com.f2prateek.rx.preferences2.Preference;
import com.landano.components.order.OrderSession;
import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.utils.CatalogItemFilter;
import com.landano.di.SchedulerProvider;
import com.landano.ui.loyalty.LoyaltyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogSegmentPresenter_Factory implements Factory<CatalogSegmentPresenter> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<OrderSession> orderSessionProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  /**
   * Supplies the Preference<String> that get() passes as the presenter's fifth constructor
   * argument.
   */
  private final Provider<Preference<String>> schoolAffiliationPreferenceProvider;

  private final Provider<CatalogItemFilter> itemFilterProvider;

  private final Provider<LoyaltyHelper> loyaltyHelperProvider;

  private final Provider<RxBus> busProvider;

  public CatalogSegmentPresenter_Factory(
      Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<OrderSession> orderSessionProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<Preference<String>> schoolAffiliationPreferenceProvider,
      Provider<CatalogItemFilter> itemFilterProvider,
      Provider<LoyaltyHelper> loyaltyHelperProvider,
      Provider<RxBus> busProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.orderSessionProvider = orderSessionProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.schoolAffiliationPreferenceProvider = schoolAffiliationPreferenceProvider;
    this.itemFilterProvider = itemFilterProvider;
    this.loyaltyHelperProvider = loyaltyHelperProvider;
    this.busProvider = busProvider;
  }

  @Override
  public CatalogSegmentPresenter get() {
    // The argument order must match the presenter constructor's parameter list. Since all eight
    // types differ, the compiler rejects any swapped pair.
    return new CatalogSegmentPresenter(
        apiHelperProvider.get(),
        schedulerProvider.get(),
        orderSessionProvider.get(),
        trackingHelperProvider.get(),
        schoolAffiliationPreferenceProvider.get(),
        itemFilterProvider.get(),
        loyaltyHelperProvider.get(),
        busProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the Providers in the same order.
   */
  public static CatalogSegmentPresenter_Factory create(
      Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<OrderSession> orderSessionProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<Preference<String>> schoolAffiliationPreferenceProvider,
      Provider<CatalogItemFilter> itemFilterProvider,
      Provider<LoyaltyHelper> loyaltyHelperProvider,
      Provider<RxBus> busProvider) {
    return new CatalogSegmentPresenter_Factory(
        apiHelperProvider,
        schedulerProvider,
        orderSessionProvider,
        trackingHelperProvider,
        schoolAffiliationPreferenceProvider,
        itemFilterProvider,
        loyaltyHelperProvider,
        busProvider);
  }
}
