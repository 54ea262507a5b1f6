/*
 * Builds a new SettingsAffiliationListPresenter on each get() call from the current values of an
 * ApiHelper provider and a SchedulerProvider provider; create is a static equivalent of the
 * constructor.
 */
package com.landano.ui.affiliation_list;

import com.landano.data.api.ApiHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsAffiliationListPresenter_Factory implements Factory<SettingsAffiliationListPresenter> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SettingsAffiliationListPresenter_Factory(
      Provider<ApiHelper> apiHelperProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SettingsAffiliationListPresenter get() {
    // Argument order matches the presenter constructor: API helper first, scheduler second.
    return new SettingsAffiliationListPresenter(apiHelperProvider.get(), schedulerProvider.get());
  }

  public static SettingsAffiliationListPresenter_Factory create(
      Provider<ApiHelper> apiHelperProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new SettingsAffiliationListPresenter_Factory(apiHelperProvider, schedulerProvider);
  }
}
