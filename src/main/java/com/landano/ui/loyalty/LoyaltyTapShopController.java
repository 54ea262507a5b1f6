/*
 * Turns a Tap into one shop cell per entry in tap.shops(), keyed by shop id, for the bottom
 * sheet's grid. When a cell is tapped, the shop and tap go to onShopClick, and then the dialog
 * holding the sheet is dismissed.
 */
package com.landano.ui.loyalty;

import android.support.design.widget.BottomSheetDialog;

import com.airbnb.epoxy.TypedEpoxyController;
import com.squareup.picasso.Picasso;
import com.landano.data.api.taps.Tap;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action2;

import landano.api.model.Shop;

public class LoyaltyTapShopController extends TypedEpoxyController<Tap> {

    private final Picasso picasso;
    private final Action2<Shop, Tap> onShopClick;
    private final BottomSheetDialog dialog;

    @Inject
    public LoyaltyTapShopController(
            Picasso picasso,
            Action2<Shop, Tap> onShopClick,
            BottomSheetDialog dialog) {
        this.picasso = picasso;
        this.onShopClick = onShopClick;
        this.dialog = dialog;
    }

    @Override
    protected void buildModels(Tap tap) {

        // The subscription has no scheduler, so it runs synchronously and every model is added
        // while buildModels is still running.
        Observable.from(tap.shops())
                .subscribe(shop -> {
                    new LoyaltyShopModel_()
                            .id(shop.id())
                            .picasso(picasso)
                            .shop(shop)
                            .clicks(clicked -> {
                                onShopClick.call(shop, tap);
                                dialog.dismiss();
                            })
                            .addTo(this);
                });
    }
}
