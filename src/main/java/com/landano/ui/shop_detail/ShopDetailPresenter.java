/*
 * Drives the shop detail screen. On each view attach it reads the shop, the service type and an
 * optional tap from the view's extras. It sets up the shared order session once, then wires view
 * streams and bus events to it. The initialized flag limits session setup and the jump to the menu
 * page to the first attach, while the banner, title, theme and every subscription are rebound on
 * each attach. Item query text is posted to the bus as search events, and catalog scroll events
 * clear the search field.
 */
package com.landano.ui.shop_detail;

import android.os.Bundle;

import com.landano.R;
import com.landano.components.order.OrderSession;
import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.taps.Tap;
import com.landano.data.events.CatalogRecyclerScrollEvent;
import com.landano.data.events.ItemSearchEvent;
import com.landano.di.LoadingTransformer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import landano.api.model.ServiceType;
import landano.api.model.Shop;
import landano.api.model.catalog.Catalog;
import landano.api.model.catalog.Reco;
import landano.mvp.Presenter;

public class ShopDetailPresenter extends Presenter<ShopDetailView> {

  /**
   * How many seconds onClickFab waits for the session's catalog stream to emit before the stream
   * fails with a timeout.
   */
  private static final int SESSION_TIMEOUT_SECONDS = 20;
  public static final String TAG = "ShopDetailPresenter";

  private final OrderSession orderSession;
  private final TrackingHelper trackingHelper;
  /**
   * Lets the session be set up only on the first attach to this presenter instance; later attaches
   * reuse the shop stored by that first attach.
   */
  private boolean initialized = false;
  private Shop shop;
  private RxBus bus;

  @Inject
  public ShopDetailPresenter(
      OrderSession orderSession,
      TrackingHelper trackingHelper,
      RxBus bus
  ) {
    this.orderSession = orderSession;
    this.trackingHelper = trackingHelper;
    this.bus = bus;
  }

  @Override
  public String tag() {
    return TAG;
  }

  @Override
  protected void onTakeView(ShopDetailView view) {
    trackingHelper.setInteractionName(ShopDetailActivity.class.getSimpleName());
    Bundle extras = view.extras();
    // Read on every attach, because the banner and theme below need it even when the session is
    // already set up.
    ServiceType service = ServiceType.fromString(extras.getString(ShopDetailView.EXTRA_SERVICE_TYPE));
    if (!initialized) {
      Tap tap = extras.getParcelable(ShopDetailView.EXTRA_TAP);
      shop = extras.getParcelable(ShopDetailView.EXTRA_SHOP);
      initSession(shop, service, tap);
      moveToMenuIfNoRecos(service);
      initialized = true;
    }
    bindLongEtaBanner(service);
    view.setActionbarTitle(shop.name());
    view.applyTheme(service);
    bindFab();
    bindToolbar();
    bindCatalogScrollEvents();
    bindSearchEvents();
  }

  private void bindLongEtaBanner(ServiceType service) {
    // Reads the shop from the extras again instead of the stored field. The ETA text comes from
    // the session's shop, but whether the banner shows comes from this extras shop; when either
    // shop or the service info map is missing, the banner is hidden.
    Shop extraShop = view().extras().getParcelable(ShopDetailView.EXTRA_SHOP);
    if (extraShop != null && orderSession != null && orderSession.shop() != null
            && orderSession.shop().serviceInfo() != null) {
      Shop.ServiceInfo serviceInfo = orderSession.shop().serviceInfo().get(service);
      if(serviceInfo != null) {
        view().setBannerEta(serviceInfo.eta());
      }
      view().toggleLongEtaBanner(extraShop.isLongEta(service));
    } else {
      view().toggleLongEtaBanner(false);
    }
  }

  private void bindCatalogScrollEvents() {
    Observable<CatalogRecyclerScrollEvent> catalogRecyclerScrollEventObservable =
            bus.forEvent(CatalogRecyclerScrollEvent.class, CatalogRecyclerScrollEvent.TYPE);
    // Any scroll event of this type clears the search field.
    addSubscription(catalogRecyclerScrollEventObservable.subscribe(view()::clearSearchView));
  }

  private void bindSearchEvents() {
    Observable<ItemSearchEvent> itemSearchEventObservable =
            view().itemQueryChanges().map(ItemSearchEvent::newInstance);

    // Each query change is wrapped in an ItemSearchEvent and posted on the shared bus for other
    // listeners.
    addSubscription(itemSearchEventObservable.subscribe(bus::post));
  }

  private void moveToMenuIfNoRecos(ServiceType service) {
    // A null or empty reco list sends the view straight to the menu page.
    List<Reco> recos = shop.recos(service);
    if (recos == null || recos.isEmpty()) {
      view().moveToMenuPage();
    }
  }

  private void bindFab() {

    Observable<Boolean> itemsCount = orderSession
        .itemsCountChanges()
        .map(itemsCounts -> itemsCounts > 0);

    addSubscription(itemsCount.subscribe(view()::toggleFab));

    addSubscription(view()
        .fabClicks()
        .subscribe(v -> onClickFab()));
  }

  private void bindToolbar() {
    addSubscription(view()
        .toolbarItemClicks()
        .subscribe(menuItem -> {
          // Only the info action is handled; any other menu id is ignored.
          switch (menuItem.getItemId()) {
            case R.id.action_info:
              trackingHelper.shopInfoClicked();
              view().showShopInfo(shop, true, false);
              break;
          }
        }));
  }

  private void initSession(Shop shop, ServiceType service, Tap tap) {
    // An existing session for the same shop and service type is kept; only a non-null tap is applied to it
    Shop currentSessionShop = orderSession.shop();
    // With no session shop, a fresh session is always created. For example, if the session holds
    // shop 5 for the same service and shop 5 is opened again, the session is kept. If shop 7 or
    // another service type is opened, the session is initialized again.
    if (currentSessionShop != null) {
      if (tap != null) {
        orderSession.setTap(tap);
      }
      ServiceType currentSessionServiceType = orderSession.serviceType();
      if (currentSessionShop.id() == shop.id() && currentSessionServiceType == service) {
        return;
      }
    }
    orderSession.initialize(shop, service);
    // After a new initialize, setTap is called even when the tap is null.
    orderSession.setTap(tap);
  }

  private void onClickFab() {

    // Null catalogs are filtered out only after the timeout, so they still count as emissions for
    // it. Each non-null catalog that arrives calls navToCheckout.
    Observable<Catalog> catalog = orderSession.catalogStream()
        .timeout(SESSION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .filter(c -> c != null)
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread());

    LoadingTransformer<Catalog> loadingTransformer =
        LoadingTransformer.apply(view()::toggleLoading);

    addSubscription(
        catalog
            .compose(loadingTransformer)
            .subscribe(c -> view().navToCheckout(orderSession),
                e -> {

                }));
  }
}
