/*
 * Hosts the tap list screen: a recycler fed by the TapsController's adapter, a swipe-to-refresh
 * container and an error view, driven by a TapListPresenter from the app component. The presenter
 * works through TapListView, reading the refresh streams and toggling the loading and error
 * states. For a single service type, opening a shop goes straight to the shop details screen;
 * otherwise the user first picks a type in a dialog.
 */
package com.landano.ui.taps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.landano.R;
import com.landano.data.api.taps.Tap;
import com.landano.data.utils.RxUtils;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseLayout;
import com.landano.ui.shop_detail.preload.ShopDetailsPreloadActivity;
import com.landano.ui.widgets.ErrorView;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

import landano.api.model.ServiceType;
import landano.api.model.Shop;

@SuppressLint("ViewConstructor")
public class TapListLayout extends BaseLayout<TapListView, TapListPresenter> implements
        TapListView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.error)
    ErrorView error;
    @BindDimen(R.dimen.catalog_item_thumb_margin_right)
    int itemPadding;

    private final TapsController controller;

    @Inject
    @SuppressWarnings("unchecked")
    public TapListLayout(final Activity activity, final TapsController controller) {
        super(activity);

        this.controller = controller;
        // recycler must already be bound when super(activity) returns, or these calls fail. Fixed
        // size tells RecyclerView that adapter changes don't alter its own size.
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(controller.getAdapter());
    }

    @Override
    public TapsController controller() {
        return controller;
    }

    @Override
    public Observable<Void> refreshes() {
        // Emits each time the user pulls to refresh.
        return RxSwipeRefreshLayout.refreshes(refresh);
    }

    @Override
    public Observable<Void> errorRefreshes() {
        return error.refreshes();
    }

    @Override
    public void toggleLoading(final boolean show) {
        // post runs the change on the UI thread through the view's queue, so the call works from
        // other threads or before the refresh view is laid out.
        refresh.post(() -> refresh.setRefreshing(show));
    }

    @Override
    public void toggleError(final boolean show) {
        // Exactly one of the error view and the refresh container is shown at a time.
        if (show) {
            error.show();
            refresh.setVisibility(GONE);
        } else {
            error.hide();
            refresh.setVisibility(VISIBLE);
        }
    }

    @Override
    protected TapListPresenter createPresenter(final AppComponent appComponent) {
        return appComponent.tapListPresenter();
    }

    @Override
    public void navToShopDetailActivity(
            final Shop shop,
            final Tap tap,
            final Map<ServiceType, String> serviceTypesNames) {
        // An empty service-type list also takes the dialog branch, which then shows no items.
        if (tap.serviceTypes().size() == 1) {
            final ServiceType serviceType = tap.serviceTypes().get(0);
            ShopDetailsPreloadActivity.start(getContext(), shop.id(), serviceType, tap);
        } else {
            final String[] serviceTypeStrings = serviceTypeNames(tap.serviceTypes(),
                    serviceTypesNames);

            // which is the tapped row and indexes tap.serviceTypes() directly, so the names array
            // must keep that list's order.
            new AlertDialog.Builder(getContext()).setItems(serviceTypeStrings, (dialog, which) ->
                    ShopDetailsPreloadActivity.start(getContext(), shop.id(), tap.serviceTypes()
                            .get(which), tap)).show();
        }
    }

    private String[] serviceTypeNames(final List<ServiceType> tapServiceTypes,
                                      final Map<ServiceType, String> serviceTypesNames) {
        final List<String> serviceTypeStrings = RxUtils.mapIterable(tapServiceTypes, serviceTypesNames::get);
        // The array passed in has the exact size, so it is filled in place and returned.
        return serviceTypeStrings.toArray(new String[serviceTypeStrings.size()]);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.taps;
    }

    /**
     * Holds one controller, so every layout it creates shares it, while each create call supplies
     * the activity.
     */
    public static class Factory {
        private final TapsController controller;

        @Inject
        public Factory(final TapsController controller) {
            this.controller = controller;
        }

        public TapListLayout create(final Activity activity) {
            return new TapListLayout(activity, controller);
        }
    }
}
