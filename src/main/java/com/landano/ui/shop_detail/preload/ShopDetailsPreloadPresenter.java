/*
 * Loads one shop by id for the preload screen and hands it, with a tap, to the view. On attach it
 * themes the view. When the session requires clearing the cart for this shop and service, it asks
 * first: confirming starts the fetch and cancelling navigates back. The fetch converts the raw
 * response body, takes the first shop and picks a tap: the intent's tap if present, otherwise a
 * loyalty tap found in the response. An empty result or any error shows the fetch error dialog.
 */
package com.landano.ui.shop_detail.preload;

import com.google.gson.Gson;
import com.landano.components.order.OrderSession;
import com.landano.components.order.OrderSessionUtils;
import com.landano.data.api.ApiHelper;
import com.landano.data.api.TapsParser;
import com.landano.data.api.main_data.MainDataService;
import com.landano.data.api.main_data.ShopsPayload;
import com.landano.data.api.taps.Tap;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;
import com.landano.ui.loyalty.LoyaltyHelper;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Observable;

import landano.api.ApiCall;
import landano.api.Handler;
import landano.api.ResponseConverter;
import landano.api.LandanoResponse;
import landano.api.model.ServiceType;
import landano.api.model.Shop;
import landano.mvp.Presenter;

public class ShopDetailsPreloadPresenter extends Presenter<ShopDetailsPreloadView> {

  public static final String TAG = "ShopDetailsPreloadPresenter";

  private final OrderSession orderSession;
  private final ApiHelper apiHelper;
  private final SchedulerProvider schedulerProvider;
  private final MainDataService mainDataService;
  private final Gson gson;
  private final LoyaltyHelper loyaltyHelper;
  private final TapsParser tapsParser;
  private final ResponseConverter<ApiCall, ResponseBody, LandanoResponse> responseConverter;

  @Inject
  public ShopDetailsPreloadPresenter(
      OrderSession orderSession,
      ApiHelper apiHelper,
      SchedulerProvider schedulerProvider,
      MainDataService mainDataService,
      Gson gson,
      LoyaltyHelper loyaltyHelper,
      TapsParser tapsParser,
      ResponseConverter responseConverter
  ) {
    this.orderSession = orderSession;
    this.apiHelper = apiHelper;
    this.schedulerProvider = schedulerProvider;
    this.mainDataService = mainDataService;
    this.gson = gson;
    this.loyaltyHelper = loyaltyHelper;
    this.tapsParser = tapsParser;
    this.responseConverter = responseConverter;
  }

  @Override
  protected void onTakeView(ShopDetailsPreloadView view) {
    long shopId = view.shopId();
    ServiceType serviceType = ServiceType.fromString(view.serviceType());
    view.applyTheme(serviceType);
    if (OrderSessionUtils.actionRequiresClearingCart(shopId, serviceType, orderSession)) {
      view.showClearCartDialog(
          () -> fetchShopAndTap(shopId),
          () -> view().navigateBack()
      );
    } else {
      fetchShopAndTap(shopId);
    }
  }

  private void fetchShopAndTap(long shopId) {
    // Builds the request payload for this single shop id.
    ShopsPayload payload = new ShopsPayload(true, shopId);
    Observable<ResponseBody> responseBodyObservable = mainDataService.getShopsById(payload);

    addSubscription(responseBodyObservable
        .compose(schedulerProvider.apply())
        .compose(LoadingTransformer.apply(view()::showLoadingShopData))
        .map(responseBody -> responseConverter.convert(apiHelper.createEmptyApiCall(), responseBody))
        .subscribe(this::handleResponse,
            this::handleError)
    );

  }


  private void handleResponse(LandanoResponse landanoResponse) {
    // The shops item is an untyped List; a null or empty list is treated the same as a failed
    // fetch.
    List shops = (List) landanoResponse.item(Handler.SHOPS);

    if(shops == null || shops.size() == 0) {
      view().showErrorFetchingShop();
      return;
    }

    // Only the first shop is used: a response listing shops 12 and 15 resolves to shop 12.
    Shop shop = (Shop) Observable.from(shops).toBlocking().first();
    Tap tap = getAndFilterTaps(landanoResponse, shop);
    // The service type is read again from the view rather than carried over from onTakeView.
    ServiceType serviceType = ServiceType.fromString(view().serviceType());
    view().resolve(shop, serviceType, tap);
  }

  private Tap getAndFilterTaps(LandanoResponse landanoResponse, Shop shop) {
    // A tap passed in the intent takes precedence; a loyalty tap is looked up only when none was
    // passed.
    Tap tap = view().tap();
    if (tap == null) {
      tap = getLoyaltyTap(landanoResponse, shop);
    } else {
      tap = view().tap();
    }
    return tap;
  }

  private Tap getLoyaltyTap(LandanoResponse response, Shop shop) {
    // A null response or shop yields no tap. Otherwise every tap in the response is parsed, and
    // the loyalty helper picks the one for this shop, if any.
    if (response != null && shop != null) {
      List<Tap> taps = tapsParser.collectTaps(response, gson);
      return loyaltyHelper.getGivenShopTapIfExists(shop, taps);
    }
    return null;
  }

  private void handleError(Throwable throwable) {
    view().showErrorFetchingShop();
  }

  @Override
  public String tag() {
    return TAG;
  }
}
