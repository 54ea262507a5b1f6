/*
 * Creates NotificationPreferencesPresenter instances for the dependency-injection graph from
 * providers of the API helper and the scheduler. Each get call pulls a value from both providers
 * and builds a new presenter.
 */
package com.landano.ui.notification_preferences;

import com.landano.data.api.ApiHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPreferencesPresenter_Factory implements Factory<NotificationPreferencesPresenter> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public NotificationPreferencesPresenter_Factory(Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider) {  
    this.apiHelperProvider = apiHelperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NotificationPreferencesPresenter get() {  
    // Arguments follow the constructor's order: API helper first, then scheduler provider.
    return new NotificationPreferencesPresenter(apiHelperProvider.get(), schedulerProvider.get());
  }

  /**
   * Static shortcut taking the same two providers as the constructor.
   */
  public static NotificationPreferencesPresenter_Factory create(Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider) {  
    return new NotificationPreferencesPresenter_Factory(apiHelperProvider, schedulerProvider);
  }
}
