/*
 * Builds a SchoolAffiliationPresenter from six providers, one for each constructor parameter. The
 * providers are handed in once, either through the constructor or through the static create
 * method. Their values are only requested when get is called. Each get call asks every provider
 * again and constructs a new presenter, so whether two presenters share a bus, API helper or
 * session depends on what the providers return.
 */
package com.landano.ui.school_affiliation;

import com.f2prateek.rx.preferences2.Preference;
import com.landano.components.order.OrderSession;
import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolAffiliationPresenter_Factory implements Factory<SchoolAffiliationPresenter> {
  private final Provider<RxBus> busProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<OrderSession> orderSessionProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<Preference<String>> schoolAffiliationPreferenceProvider;

  public SchoolAffiliationPresenter_Factory(
      Provider<RxBus> busProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<OrderSession> orderSessionProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<Preference<String>> schoolAffiliationPreferenceProvider) {
    this.busProvider = busProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.orderSessionProvider = orderSessionProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.schoolAffiliationPreferenceProvider = schoolAffiliationPreferenceProvider;
  }

  /**
   * Arguments are passed in constructor order: bus, API helper, scheduler, order session, tracking
   * and preference. Any change to the constructor's parameters must be matched here.
   */
  @Override
  public SchoolAffiliationPresenter get() {
    return new SchoolAffiliationPresenter(
        busProvider.get(),
        apiHelperProvider.get(),
        schedulerProvider.get(),
        orderSessionProvider.get(),
        trackingHelperProvider.get(),
        schoolAffiliationPreferenceProvider.get());
  }

  /**
   * Does the same as the constructor, for callers that build factories through a static method.
   */
  public static SchoolAffiliationPresenter_Factory create(
      Provider<RxBus> busProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<OrderSession> orderSessionProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<Preference<String>> schoolAffiliationPreferenceProvider) {
    return new SchoolAffiliationPresenter_Factory(
        busProvider,
        apiHelperProvider,
        schedulerProvider,
        orderSessionProvider,
        trackingHelperProvider,
        schoolAffiliationPreferenceProvider);
  }
}
