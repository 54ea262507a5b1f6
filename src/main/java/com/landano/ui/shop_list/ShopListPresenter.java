package com.landano.ui.shop_list;

import com.landano.components.order.OrderSession;
import com.landano.components.order.OrderSessionUtils;
import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ShopsBundle;
import com.landano.data.api.taps.Tap;
import com.landano.data.events.LiveOrdersPublishEvent;
import com.landano.data.events.ShopsRequestRefreshEvent;
import com.landano.data.events.ShopsResponseEvent;
import com.landano.data.events.ShopsToggleRefreshEvent;
import com.landano.di.SchedulerProvider;
import com.landano.ui.loyalty.LoyaltyHelper;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import landano.api.model.ServiceType;
import landano.api.model.Shop;
import landano.mvp.Presenter;

/**
 * Feeds one shop list, pickup or delivery, from the shop results MainPresenter posts on the bus,
 * and turns row clicks into navigation. Pull to refresh asks MainPresenter for new results.
 */
public class ShopListPresenter extends Presenter<ShopListView> {

    public static final String TAG = "ShopListPresenter";

    private final OrderSession orderSession;
    private final TrackingHelper trackingHelper;
    private final RxBus bus;
    private final SchedulerProvider scheduler;
    private final LoyaltyHelper loyaltyHelper;

    /**
     * The shops last handed to the view, so the adapter can animate the change to the next ones.
     * Null until the first result and after an error.
     */
    private List<Shop> lastPublishedShops;
    private List<Tap> taps = Collections.emptyList();

    @Inject
    public ShopListPresenter(OrderSession orderSession, TrackingHelper trackingHelper, RxBus bus,
                             SchedulerProvider scheduler, LoyaltyHelper loyaltyHelper) {
        this.orderSession = orderSession;
        this.trackingHelper = trackingHelper;
        this.bus = bus;
        this.scheduler = scheduler;
        this.loyaltyHelper = loyaltyHelper;
    }

    @Override
    protected void onTakeView(ShopListView view) {
        addSubscription(bus.forEvent(ShopsResponseEvent.class, ShopsResponseEvent.TYPE)
                .compose(scheduler.apply())
                .subscribe(this::handleShopsResponse));

        addSubscription(bus.forEvent(ShopsToggleRefreshEvent.class, ShopsToggleRefreshEvent.TYPE)
                .compose(scheduler.apply())
                .subscribe(event -> view().toggleLoading(event.isRefreshing())));

        // A null list (the poll stopped) clears the live orders.
        addSubscription(bus.forEvent(LiveOrdersPublishEvent.class, LiveOrdersPublishEvent.TYPE)
                .compose(scheduler.apply())
                .subscribe(event -> view().getAdapter().publishLiveOrders(event.pendingOrders())));

        addSubscription(view.refreshes()
                .subscribe(__ -> bus.post(ShopsRequestRefreshEvent.get())));

        addSubscription(view.getAdapter().shopClicks()
                .subscribe(this::onShopClick));

        addSubscription(view.getAdapter().liveOrderClicks()
                .subscribe(liveOrder -> view().navToOrderDetails(liveOrder)));
    }

    private void handleShopsResponse(ShopsResponseEvent event) {
        if (!event.isSuccessful()) {
            lastPublishedShops = null;
            view().resetAdapter();
            return;
        }

        final ShopsBundle bundle = event.bundle();
        final ServiceType serviceType = view().serviceType();
        final List<Shop> shops = bundle.shops().get(serviceType) == null
                ? Collections.emptyList() : bundle.shops().get(serviceType);
        taps = bundle.taps() == null ? Collections.emptyList() : bundle.taps();

        view().publishShops(lastPublishedShops, shops, bundle.discounts(), serviceType, taps);
        view().toggleRecyclerPadding(shops.isEmpty());
        trackingHelper.screenShops(shops, serviceType);
        lastPublishedShops = shops;
    }

    /**
     * A shop made of several shops first asks which one; that one is then loaded by id. Opening a
     * shop other than the one in the cart asks before the cart is replaced.
     */
    private void onShopClick(Shop shop) {
        final ServiceType serviceType = view().serviceType();

        if (shop.daughterShops() != null && !shop.daughterShops().isEmpty()) {
            view().showDaughterShopSelection(shop, daughterShop -> view().navToShopPreload(daughterShop.id()));
            return;
        }

        final Tap tap = loyaltyHelper.getGivenShopTapIfExists(shop, loyaltyHelper.filterLoyaltyTaps(taps));

        // Only an available shop starts a new order session; an unavailable one just shows why.
        if (shop.isAvailable(serviceType)
                && OrderSessionUtils.actionRequiresClearingCart(shop, serviceType, orderSession)) {
            view().showClearCartConfirmation(() -> view().navToShopDetail(shop, serviceType, tap));
        } else {
            view().navToShopDetail(shop, serviceType, tap);
        }
    }

    @Override
    public String tag() {
        return TAG;
    }
}
