/*
 * Builds a SupportHelper from six providers: database helper, API helper, scheduler provider,
 * order session, logging tree and a string preference for school affiliation. The providers are
 * stored at construction and nothing is resolved until get. Each get call therefore asks every
 * provider anew and returns a fresh SupportHelper. Whether the dependencies inside are shared
 * depends on how those providers are scoped, and create is a static shorthand for the constructor.
 */
package com.landano.ui.support;

import com.f2prateek.rx.preferences2.Preference;
import com.landano.components.order.OrderSession;
import com.landano.data.api.ApiHelper;
import com.landano.data.db.DbHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import timber.log.Timber;

public final class SupportHelper_Factory implements Factory<SupportHelper> {
  private final Provider<DbHelper> dbHelperProvider;
  private final Provider<ApiHelper> apiHelperProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<OrderSession> orderSessionProvider;
  private final Provider<Timber.Tree> timberProvider;
  /**
   * Supplies the string preference passed as SupportHelper's last argument.
   */
  private final Provider<Preference<String>> schoolAffiliationPreferenceProvider;

  public SupportHelper_Factory(Provider<DbHelper> dbHelperProvider,
      Provider<ApiHelper> apiHelperProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<OrderSession> orderSessionProvider, Provider<Timber.Tree> timberProvider,
      Provider<Preference<String>> schoolAffiliationPreferenceProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.orderSessionProvider = orderSessionProvider;
    this.timberProvider = timberProvider;
    this.schoolAffiliationPreferenceProvider = schoolAffiliationPreferenceProvider;
  }

  @Override
  public SupportHelper get() {
    // Providers are resolved left to right in argument order, and if one throws, no SupportHelper
    // is returned.
    return new SupportHelper(
        dbHelperProvider.get(),
        apiHelperProvider.get(),
        schedulerProvider.get(),
        orderSessionProvider.get(),
        timberProvider.get(),
        schoolAffiliationPreferenceProvider.get());
  }

  public static SupportHelper_Factory create(Provider<DbHelper> dbHelperProvider,
      Provider<ApiHelper> apiHelperProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<OrderSession> orderSessionProvider, Provider<Timber.Tree> timberProvider,
      Provider<Preference<String>> schoolAffiliationPreferenceProvider) {
    return new SupportHelper_Factory(dbHelperProvider, apiHelperProvider, schedulerProvider,
        orderSessionProvider, timberProvider, schoolAffiliationPreferenceProvider);
  }
}
