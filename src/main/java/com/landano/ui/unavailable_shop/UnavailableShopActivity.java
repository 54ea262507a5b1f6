/*
 * Shows a screen for a shop that cannot currently serve the chosen service type. The shop and the
 * service-type name travel in the launching Intent's extras, and both this activity and its
 * presenter read them back through shop() and serviceType(). onCreate sets up the toolbar from the
 * shop's name and may swap the Lottie animation. The presenter then pushes the title and hours
 * text into the view and reacts to toolbar menu clicks, which this class exposes as an Observable.
 * availabilityText picks the status message used as the title.
 */
package com.landano.ui.unavailable_shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.landano.R;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;
import com.landano.ui.shop_detail.ShopDetailView;
import com.landano.ui.shop_info.ShopInfoDialogFragment;

import rx.Observable;

import landano.api.model.ServiceType;
import landano.api.model.Shop;

public class UnavailableShopActivity extends BaseActivity<UnavailableShopView, UnavailableShopPresenter> implements UnavailableShopView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.shop_hours)
    TextView hours;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    /**
     * Puts the Shop parcelable and the service type's remoteName() string into the extras.
     * serviceType must be non-null because remoteName() is called on it, and the string is turned
     * back into a ServiceType with ServiceType.fromString when it is read.
     */
    public static void start(Context context, Shop shop, ServiceType serviceType) {
        Intent intent = new Intent(context, UnavailableShopActivity.class);
        intent.putExtra(ShopDetailView.EXTRA_SHOP, shop);
        intent.putExtra(ShopDetailView.EXTRA_SERVICE_TYPE, serviceType.remoteName());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        // The computed availability text is compared with the literal "Busy", and the default
        // animation is replaced only on an exact match.
        if (availabilityText(shop(), ServiceType.fromString(serviceType())).equals("Busy")) {
            animationView.setAnimation(R.raw.closed_shop_flat_walk);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show. Its action_info item is the one the
        // presenter reacts to.
        getMenuInflater().inflate(R.menu.menu_shop_detail, menu);
        return true;
    }

    @Override
    protected UnavailableShopPresenter createPresenter(AppComponent component) {
        return component.unavailableShopPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.unavailable_shop;
    }

    @Override
    public Observable<MenuItem> toolbarItemClicks() {
        // Each click on a toolbar menu item is emitted on this stream, and the presenter
        // subscribes to it in bindToolbar.
        return RxToolbar.itemClicks(toolbar);
    }

    @Override
    public void setHours(String hours) {
        this.hours.setText(hours);
    }

    @Override
    public void showShopInfo(Shop shop, boolean supportsDelivery, boolean comingSoon) {
        ShopInfoDialogFragment.newInstance(shop, supportsDelivery, comingSoon).show(getSupportFragmentManager(), ShopInfoDialogFragment.TAG);
    }

    @Override
    public void setTitle(Shop shop, ServiceType serviceType) {
        title.setText(availabilityText(shop, serviceType));
    }

    @Override
    public Shop shop() {
        // Relies on the activity having been started through start(), so that the extras bundle
        // exists and holds EXTRA_SHOP.
        return getIntent().getExtras().getParcelable(ShopDetailView.EXTRA_SHOP);
    }

    @Override
    public String serviceType() {
        return getIntent().getExtras().getString(ShopDetailView.EXTRA_SERVICE_TYPE);
    }

    private void initToolbar() {
        // getSupportActionBar returns the toolbar only after it has been installed as the action
        // bar, so the order of these two calls matters.
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(shop().name());
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Checks run in priority order: coming soon wins over closed, and closed wins over
     * maintenance. For example, a PICKUP shop that is both closed and under maintenance gets the
     * closed text. If nothing matches, including a service type that is neither PICKUP nor
     * DELIVERY, the result is an empty string.
     */
    private String availabilityText(Shop shop, ServiceType serviceType) {
        if (shop.isComingSoon()) {
            return getString(R.string.shop_item_coming_soon);
        }

        if (((serviceType == ServiceType.PICKUP && !shop.isOpen()) ||
                (serviceType == ServiceType.DELIVERY && !shop.isOpenForDelivery()))) {
            return getString(R.string.shop_item_closed);
        }

        if (serviceType == ServiceType.PICKUP && shop.isUnderMaintenance()) {
            return getString(R.string.shop_item_under_maintenance);
        }

        if (serviceType == ServiceType.DELIVERY && shop.isUnderDeliveryMaintenance()) {
            return getString(R.string.shop_item_under_delivery_maintenance);
        }

        return "";
    }
}
