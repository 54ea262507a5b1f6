/*
 * Routes clicks on tap cards to the next screen. handleClick records every click, then acts only
 * on ongoing taps: shop-type taps open a shop list or one shop, and link taps open either the
 * promo-code screen or a Custom Tab. handleLoyaltyClick either lists participating shops or goes
 * straight to the first shop. Whenever a tap offers several service types, a dialog of service
 * type names lets the user pick one before the detail screen starts.
 */
package com.landano.ui.taps;

import android.app.Activity;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.app.AlertDialog;

import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.taps.Tap;
import com.landano.data.utils.RxUtils;
import com.landano.ui.configuration.ConfigurationPresenter;
import com.landano.ui.loyalty.LoyaltyHelper;
import com.landano.ui.main.deeplink_promo_code.DeepLinkPromoCodeActivity;
import com.landano.ui.misc.ServiceTypeTheme;
import com.landano.ui.shop_detail.ShopDetailActivity;
import com.landano.ui.shop_detail.preload.ShopDetailsPreloadActivity;
import com.landano.ui.taps.models.TapModel;
import com.landano.ui.taps.shop.TapShopListActivity;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.threeten.bp.ZonedDateTime;

import landano.api.model.ServiceType;
import landano.api.model.Shop;

class TapsAdapterCallbacks {
    /**
     * Maps service types to display labels for the picker dialogs; a type missing from the map
     * yields a null label.
     */
    private final Map<ServiceType, String> serviceTypeNamesMapping;
    private final TrackingHelper trackingHelper;
    private final Activity hostActivity;
    private final LoyaltyHelper loyaltyHelper;

    @Inject
    TapsAdapterCallbacks(
            @Named("service_type_ui_names_mapping") Map<ServiceType, String> serviceTypeNamesMapping,
            TrackingHelper trackingHelper,
            Activity hostActivity,
            LoyaltyHelper loyaltyHelper) {
        this.serviceTypeNamesMapping = serviceTypeNamesMapping;
        this.trackingHelper = trackingHelper;
        this.hostActivity = hostActivity;
        this.loyaltyHelper = loyaltyHelper;
    }

    void handleLoyaltyClick(Tap tap) {
        if (loyaltyHelper.moreThenOneShop(tap)) {
            loyaltyHelper.showParticipatingShops(tap, hostActivity, this::onLoyaltyShopClick);
        }
        else {
            // Takes the first shop, so the tap must carry at least one shop here.
            handleClickSingleShop(tap, hostActivity, serviceTypeNamesMapping, tap.shops().get(0).id());
        }
    }

    /**
     * The loyalty path already has the Shop object, so it opens ShopDetailActivity directly, while
     * other paths only have an id and go through ShopDetailsPreloadActivity.
     */
    private void onLoyaltyShopClick(Shop shop, Tap tap) {
        if (tap.serviceTypes().size() == 1) {
            ServiceType serviceType = tap.serviceTypes().get(0);
            ShopDetailActivity.start(hostActivity, shop, serviceType, tap);
        }
        else {
            String[] serviceTypeNames = serviceTypeNames(tap.serviceTypes(), serviceTypeNamesMapping);
            // The clicked index i selects tap.serviceTypes().get(i), which relies on the names
            // array keeping the list's order.
            new AlertDialog.Builder(hostActivity)
                    .setItems(serviceTypeNames, (dialogInterface, i) -> ShopDetailActivity.start(hostActivity, shop, tap.serviceTypes().get(i), tap))
                    .show();
        }
    }

    void handleClick(Tap tap, TapModel.TapViewHolder wrapper) {
        // Tracking runs before the ongoing check, so clicks on upcoming or expired taps are still
        // recorded.
        trackingHelper.tapClick(tap);

        if (!tap.isOnGoing(ZonedDateTime.now())) {
            return;
        }

        switch (tap.type()) {
            case Tap.TYPE_SHOP_HIGHLIGHT:
            case Tap.TYPE_DISCOUNT:
            case Tap.TYPE_GROUP:
                handleClickShopTap(tap, wrapper, hostActivity, serviceTypeNamesMapping);
                break;
            case Tap.TYPE_LINK:
                handleClickLinkTap(tap, hostActivity);
                break;
            // Tap types other than the four listed do nothing on click.
            default:
                break;
        }
    }

    private void handleClickLinkTap(Tap tap, Activity activity) {
        String url = tap.link().url();
        // Promo-code deep links stay in the app; any other URL opens in a Custom Tab tinted with
        // the PICKUP service type's primary color.
        if (ConfigurationPresenter.isDeepLinkPromoCode(url)){
            DeepLinkPromoCodeActivity.start(
                    activity,
                    ConfigurationPresenter.getPromoCodeFromUrl(url));
        } else {
            new CustomTabsIntent.Builder()
                    .setToolbarColor(ServiceTypeTheme.primaryColor(activity, ServiceType.PICKUP))
                    .build()
                    .launchUrl(activity, Uri.parse(url));
        }
    }

    private void handleClickShopTap(Tap tap, TapModel.TapViewHolder wrapper, Activity activity, Map<ServiceType, String> serviceTypeNamesMapping) {
        // With no primary shop, the shop list screen opens and receives the card view and badge
        // from the view holder.
        if (tap.primaryShop() == null) {
            TapShopListActivity.start(activity, tap, wrapper.tapView, wrapper.newBadge);
        }
        else {
            handleClickSingleShop(tap, activity, serviceTypeNamesMapping, tap.primaryShop().id());
        }
    }

    private void handleClickSingleShop(Tap tap, Activity activity, Map<ServiceType, String> serviceTypeNamesMapping, long shopId) {
        List<ServiceType> serviceTypeList = tap.serviceTypes();

        // A single service type skips the dialog; an empty list falls to the dialog branch, which
        // then has no items.
        if (serviceTypeList.size() == 1) {
            ShopDetailsPreloadActivity.start(activity, shopId, serviceTypeList.get(0), tap);
        }
        else {
            String[] serviceTypeNames = serviceTypeNames(serviceTypeList, serviceTypeNamesMapping);
            new AlertDialog.Builder(activity)
                    .setItems(serviceTypeNames, (dialogInterface, i) -> ShopDetailsPreloadActivity.start(activity, shopId, serviceTypeList.get(i), tap))
                    .show();
        }
    }

    private String[] serviceTypeNames(List<ServiceType> serviceTypes, Map<ServiceType, String> serviceTypeNamesMapping) {
        // Each service type is mapped to its label through the map, giving one name per type for
        // the dialog.
        List<String> serviceTypeNames = RxUtils.mapIterable(serviceTypes, serviceTypeNamesMapping::get);
        return serviceTypeNames.toArray(new String[serviceTypeNames.size()]);
    }
}
