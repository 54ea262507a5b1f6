/*
 * Builds MainPresenter instances for Dagger by holding one javax.inject.Provider for each
 * constructor dependency and resolving all of them only when get() is called. The constructor and
 * the static create method only store the sixteen providers, so nothing is looked up while the
 * factory is being built. Each get() call asks every provider again. Whether two presenters share
 * an ApiHelper, DbHelper or any other collaborator therefore depends on how the supplied providers
 * are scoped, not on this class.
 */
package com.landano.ui.main;

import com.f2prateek.rx.preferences2.Preference;
import com.google.gson.Gson;
import com.landano.components.order.OrderSession;
import com.landano.data.FeatureFlags;
import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.api.ShopsParser;
import com.landano.data.api.main_data.MainDataService;
import com.landano.data.db.DbHelper;
import com.landano.data.location.LocationHelper;
import com.landano.data.utils.ShopsFilter;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import landano.api.ResponseConverter;

import timber.log.Timber;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<OrderSession> orderSessionProvider;

  /**
   * Supplies the logging tree handed to the presenter, letting the graph choose which Timber.Tree
   * the presenter logs through.
   */
  private final Provider<Timber.Tree> timberProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  /**
   * The Boolean preference provider and the String preference provider below differ only in their
   * type parameter. The compiler therefore keeps them from being swapped in the constructor call.
   */
  private final Provider<Preference<Boolean>> onBoardingStatePreferenceProvider;

  private final Provider<Preference<String>> schoolAffiliationPreferenceProvider;

  private final Provider<ShopsFilter> shopsFilterProvider;

  private final Provider<MainDataService> mainDataServiceProvider;

  private final Provider<ResponseConverter> responseConverterProvider;

  private final Provider<ShopsParser> shopsParserProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Only assigns fields and calls no provider. Building the factory stays cheap, and a dependency
   * that cannot yet be created does not fail here.
   */
  public MainPresenter_Factory(
      Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<RxBus> busProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<OrderSession> orderSessionProvider,
      Provider<Timber.Tree> timberProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<Preference<Boolean>> onBoardingStatePreferenceProvider,
      Provider<Preference<String>> schoolAffiliationPreferenceProvider,
      Provider<ShopsFilter> shopsFilterProvider,
      Provider<MainDataService> mainDataServiceProvider,
      Provider<ResponseConverter> responseConverterProvider,
      Provider<ShopsParser> shopsParserProvider,
      Provider<Gson> gsonProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.busProvider = busProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.orderSessionProvider = orderSessionProvider;
    this.timberProvider = timberProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.onBoardingStatePreferenceProvider = onBoardingStatePreferenceProvider;
    this.schoolAffiliationPreferenceProvider = schoolAffiliationPreferenceProvider;
    this.shopsFilterProvider = shopsFilterProvider;
    this.mainDataServiceProvider = mainDataServiceProvider;
    this.responseConverterProvider = responseConverterProvider;
    this.shopsParserProvider = shopsParserProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each call resolves all sixteen providers and returns a new MainPresenter. Any provider that
   * throws aborts construction, and no presenter is returned.
   */
  @Override
  public MainPresenter get() {
    // Arguments are passed in the exact order of the MainPresenter constructor's parameters.
    // Adding, removing or reordering a presenter dependency means changing this list, the fields,
    // the constructor and create together.
    return new MainPresenter(
        apiHelperProvider.get(),
        schedulerProvider.get(),
        trackingHelperProvider.get(),
        dbHelperProvider.get(),
        busProvider.get(),
        locationHelperProvider.get(),
        orderSessionProvider.get(),
        timberProvider.get(),
        featureFlagsProvider.get(),
        onBoardingStatePreferenceProvider.get(),
        schoolAffiliationPreferenceProvider.get(),
        shopsFilterProvider.get(),
        mainDataServiceProvider.get(),
        responseConverterProvider.get(),
        shopsParserProvider.get(),
        gsonProvider.get());
  }

  /**
   * Static entry point that takes the same sixteen providers as the constructor and forwards them
   * unchanged. It resolves none of them, so it is safe to call while the object graph is still
   * being assembled.
   */
  public static MainPresenter_Factory create(
      Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<RxBus> busProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<OrderSession> orderSessionProvider,
      Provider<Timber.Tree> timberProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<Preference<Boolean>> onBoardingStatePreferenceProvider,
      Provider<Preference<String>> schoolAffiliationPreferenceProvider,
      Provider<ShopsFilter> shopsFilterProvider,
      Provider<MainDataService> mainDataServiceProvider,
      Provider<ResponseConverter> responseConverterProvider,
      Provider<ShopsParser> shopsParserProvider,
      Provider<Gson> gsonProvider) {
    return new MainPresenter_Factory(
        apiHelperProvider,
        schedulerProvider,
        trackingHelperProvider,
        dbHelperProvider,
        busProvider,
        locationHelperProvider,
        orderSessionProvider,
        timberProvider,
        featureFlagsProvider,
        onBoardingStatePreferenceProvider,
        schoolAffiliationPreferenceProvider,
        shopsFilterProvider,
        mainDataServiceProvider,
        responseConverterProvider,
        shopsParserProvider,
        gsonProvider);
  }
}
