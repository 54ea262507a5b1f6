/*
 * Shows a shop's working hours, discount summaries, address and a map pin in one inflated layout.
 * The constructor sets up views, injection and a map fragment, and bind then fills each part from
 * a Shop. Discount text comes from discountsText, and the map is filled only once the fragment
 * delivers it asynchronously.
 */
package com.landano.ui.shop_info;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.landano.R;
import com.landano.LandanoApp;
import com.landano.components.order.OrderSession;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

import landano.api.model.Discount;
import landano.api.model.Shop;

public class ShopInfoLayout extends FrameLayout {

    private static final float DEFAULT_MAP_ZOOM = 17.0f;

    @BindView(R.id.hours)
    TextView hours;

    @BindView(R.id.discounts)
    TextView discounts;

    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.map_container)
    ViewGroup mapContainer;

    private final SupportMapFragment mFragment;

    @Inject
    OrderSession orderSession;

    /**
     * Binding must follow inflate so the bound views exist, and injection must come before bind,
     * which reads orderSession. The fragment transaction is committed rather than run at once, so
     * the map may not be ready until getMapAsync calls back.
     */
    public ShopInfoLayout(Context context, FragmentManager manager) {
        super(context);
        View.inflate(context, R.layout.shop_info, this);
        ButterKnife.bind(this);
        LandanoApp
                .from(context)
                .appComponent()
                .inject(this);
        mFragment = SupportMapFragment.newInstance();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.map_container, mFragment);
        transaction.commit();
    }

    public void bind(Shop shop) {
        bindHours(shop);
        bindDiscounts(shop);
        bindAddress(shop);
        bindMap(shop);
    }

    private void bindMap(Shop shop) {
        mFragment.getMapAsync(googleMap -> {
            // With gestures off the map acts as a fixed preview, centred on the shop with one
            // marker at zoom 17.
            googleMap.getUiSettings().setAllGesturesEnabled(false);
            LatLng latLng = new LatLng(shop.location().latitude(), shop.location().longitude());
            googleMap.addMarker(new MarkerOptions().position(latLng));
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_MAP_ZOOM));
        });
    }

    private void bindHours(Shop shop) {
        if (shop.workingHours() == null) {
            return;
        }

        // A semicolon plus whitespace becomes a line break, and "m," plus whitespace becomes "m"
        // and a break, so "9am, 5pm; Sat 10am" renders as three lines.
        hours.setText(shop.workingHours()
                .replaceAll(";\\s+", "\n")
                .replaceAll("m,\\s+", "m\n"));
    }

    private void bindDiscounts(Shop shop) {
        if (shop.discountIds().isEmpty()) {
            discounts.setVisibility(GONE);
        }

        Map<Long, Discount> sessionDiscounts = orderSession.discounts();
        if (sessionDiscounts == null || sessionDiscounts.isEmpty()) {
            discounts.setVisibility(GONE);
            return;
        }

        // discountsText emits one value, null when nothing matched, so this callback either hides
        // the row or shows the joined text.
        discountsText(shop, sessionDiscounts).subscribe(discountsText -> {
            if (discountsText == null) {
                discounts.setVisibility(GONE);
            } else {
                discounts.setText(discountsText);
                discounts.setVisibility(VISIBLE);
            }
        });
    }

    private void bindAddress(Shop shop) {
        address.setText(shop.address());
    }

    /**
     * Looks up each of the shop's discount ids in the session map, skips ids with no entry and
     * loyalty discounts, and joins the short descriptions with newlines. For ids 1, 2 and 3, where
     * 2 is missing and 3 is a loyalty discount, only discount 1's description remains; no match
     * gives null.
     */
    static Observable<String> discountsText(Shop shop, Map<Long, Discount> sessionDiscounts) {
        return Observable
                .from(shop.discountIds())
                .map(sessionDiscounts::get)
                .filter(discount -> discount != null)
                .filter(discount -> !discount.isLoyalty())
                .reduce(new StringBuilder(), (builder, discount) -> {
                    if (builder.length() > 0) {
                        builder.append('\n');
                    }
                    builder.append(discount.shortDescription());
                    return builder;
                })
                .map(StringBuilder::toString)
                .map(discountText -> discountText.isEmpty() ? null : discountText);
    }
}
