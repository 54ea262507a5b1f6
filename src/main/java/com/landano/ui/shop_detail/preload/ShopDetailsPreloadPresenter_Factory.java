/*
 * Builds ShopDetailsPreloadPresenter instances for Dagger from eight providers, one per
 * constructor argument. The constructor and create only store the providers. Each get call asks
 * every provider for a value, in a fixed argument order, and passes the values to a new presenter.
 * Nothing is cached here, so whether a dependency is shared between presenters depends on that
 * provider's own scoping.
 */
package com.landano.ui.shop_detail.preload;

import com.google.gson.Gson;
import com.landano.components.order.OrderSession;
import com.landano.data.api.ApiHelper;
import com.landano.data.api.TapsParser;
import com.landano.data.api.main_data.MainDataService;
import com.landano.di.SchedulerProvider;
import com.landano.ui.loyalty.LoyaltyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import landano.api.ResponseConverter;

public final class ShopDetailsPreloadPresenter_Factory implements Factory<ShopDetailsPreloadPresenter> {
  private final Provider<OrderSession> orderSessionProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MainDataService> mainDataServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<LoyaltyHelper> loyaltyHelperProvider;

  private final Provider<TapsParser> tapsParserProvider;

  private final Provider<ResponseConverter> responseConverterProvider;

  /**
   * Only stores the providers and resolves none of them, so any failure in building a dependency
   * surfaces at get rather than here.
   */
  public ShopDetailsPreloadPresenter_Factory(Provider<OrderSession> orderSessionProvider, Provider<ApiHelper> apiHelperProvider, Provider<SchedulerProvider> schedulerProvider, Provider<MainDataService> mainDataServiceProvider, Provider<Gson> gsonProvider, Provider<LoyaltyHelper> loyaltyHelperProvider, Provider<TapsParser> tapsParserProvider, Provider<ResponseConverter> responseConverterProvider) {  
    this.orderSessionProvider = orderSessionProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.mainDataServiceProvider = mainDataServiceProvider;
    this.gsonProvider = gsonProvider;
    this.loyaltyHelperProvider = loyaltyHelperProvider;
    this.tapsParserProvider = tapsParserProvider;
    this.responseConverterProvider = responseConverterProvider;
  }

  @Override
  public ShopDetailsPreloadPresenter get() {  
    return new ShopDetailsPreloadPresenter(orderSessionProvider.get(), apiHelperProvider.get(), schedulerProvider.get(), mainDataServiceProvider.get(), gsonProvider.get(), loyaltyHelperProvider.get(), tapsParserProvider.get(), responseConverterProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor; no provider is called until get.
   */
  public static ShopDetailsPreloadPresenter_Factory create(Provider<OrderSession> orderSessionProvider, Provider<ApiHelper> apiHelperProvider, Provider<SchedulerProvider> schedulerProvider, Provider<MainDataService> mainDataServiceProvider, Provider<Gson> gsonProvider, Provider<LoyaltyHelper> loyaltyHelperProvider, Provider<TapsParser> tapsParserProvider, Provider<ResponseConverter> responseConverterProvider) {  
    return new ShopDetailsPreloadPresenter_Factory(orderSessionProvider, apiHelperProvider, schedulerProvider, mainDataServiceProvider, gsonProvider, loyaltyHelperProvider, tapsParserProvider, responseConverterProvider);
  }
}
