/*
 * Turns a list of ItemWrapper rows, the current OrderSession, a Boolean flag and Tap info into
 * Epoxy models for one catalog segment. buildModels may add a loyalty row first. It then picks one
 * layout for the whole list: photo category tiles when the flag is true and the first row has type
 * 0, otherwise regular item rows. Header rows are added in both layouts. Taps on items and on the
 * loyalty row are pushed into two PublishSubjects, which callers subscribe to through itemClicks()
 * and loyaltyClicks().
 */
package com.landano.ui.catalog.segment;

import android.support.v4.util.Pair;

import com.airbnb.epoxy.Typed4EpoxyController;
import com.squareup.picasso.Picasso;
import com.landano.components.order.OrderSession;
import com.landano.data.PriceFormatter;
import com.landano.data.api.taps.Tap;
import com.landano.ui.catalog.CatalogViewUtils;
import com.landano.ui.catalog.segment.models.HeaderModel_;
import com.landano.ui.catalog.segment.models.ItemModel_;
import com.landano.ui.catalog.segment.models.LoyaltyModel_;
import com.landano.ui.catalog.segment.models.PhotoCategoryModel_;
import com.landano.ui.loyalty.LoyaltyHelper;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

import landano.api.model.catalog.Item;

public class CatalogSegmentController extends
        Typed4EpoxyController<List<ItemWrapper>, OrderSession, Boolean, Tap> {

    private final PriceFormatter priceFormatter;
    private final Picasso picasso;
    /**
     * Emits the clicked adapter position paired with its Item. As a PublishSubject, it gives
     * subscribers only the clicks made after they subscribe.
     */
    private final PublishSubject<Pair<Integer, Item>> itemClicks = PublishSubject.create();
    private final LoyaltyHelper loyaltyHelper;
    private final PublishSubject<Tap> loyaltyClicks = PublishSubject.create();

    @Inject
    public CatalogSegmentController(PriceFormatter priceFormatter,
                                    Picasso picasso,
                                    LoyaltyHelper loyaltyHelper) {
        this.priceFormatter = priceFormatter;
        this.picasso = picasso;
        this.loyaltyHelper = loyaltyHelper;
    }

    public Observable<Pair<Integer, Item>> itemClicks() {
        // asObservable hides the subject, so callers can listen but cannot push their own events.
        return itemClicks.asObservable();
    }

    public Observable<Tap> loyaltyClicks() {
        return loyaltyClicks.asObservable();
    }

    @Override
    protected void buildModels(List<ItemWrapper> items, OrderSession orderSession,
                               Boolean disableFabPsddingInLandscape, Tap tapInfo) {
        // An empty list produces no models at all, not even the loyalty row. Returning here also
        // keeps hasCategoryImages from calling get(0) on an empty list.
        if (items.size() == 0) {
            return;
        }
        // Added before any rows, so when the loyalty row is shown it sits at the top of the
        // segment.
        if (loyaltyHelper.shouldShowLoyalty(tapInfo) ) {
            addLoyaltyModel(orderSession, tapInfo);
        }
        if (hasCategoryImages(items, disableFabPsddingInLandscape)) {
            addPhotoItemModels(items);
        } else {
            addItemModels(items, orderSession);
        }
    }

    private boolean hasCategoryImages(final List<ItemWrapper> items,
                                      final Boolean disableFabPsddingInLandscape) {
        // Unboxes the flag, so a null Boolean throws here. Only the first row decides the layout:
        // with the flag true and items[0].type() == 0, every non-header row becomes a photo tile,
        // whatever its own type.
        return disableFabPsddingInLandscape &&
                items.get(0)
                .type() == 0;
    }

    private void addPhotoItemModels(final List<ItemWrapper> items) {
        for (final ItemWrapper itemWrapper : items) {
            if (itemWrapper.type() == ItemWrapper.TYPE_HEADER) {
                addHeader(itemWrapper);
            } else {
                addPhotoCategoryItem(itemWrapper);
            }
        }
    }

    private void addItemModels(final List<ItemWrapper> items, final OrderSession orderSession) {
        // Computed once for the whole list, so every item row gets the same showPhotos value.
        boolean containsPictures = CatalogViewUtils.containsPictures(items);
        for (final ItemWrapper itemWrapper : items) {
            if (itemWrapper.type() == ItemWrapper.TYPE_HEADER) {
                addHeader(itemWrapper);
            } else {
                addItem(orderSession, containsPictures, itemWrapper);
            }
        }
    }

    private void addLoyaltyModel(OrderSession orderSession, Tap tapInfo) {
        new LoyaltyModel_()
                .id(tapInfo.id())
                .tap(tapInfo)
                .serviceType(orderSession.serviceType())
                .loyaltyHelper(loyaltyHelper)
                .loyaltyClicks(loyaltyClicks)
                .addTo(this);
    }

    private void addPhotoCategoryItem(ItemWrapper itemWrapper) {
        new PhotoCategoryModel_()
                .id(itemWrapper.item().id())
                .item(itemWrapper.item())
                .picasso(picasso)
                .clickListener((model, parentView, clickedView,
                                position) -> {
                    // position is the adapter position that the click listener receives. It counts
                    // the loyalty row and any headers placed before this tile.
                    itemClicks.onNext(Pair.create(position, itemWrapper.item()));
                })
                .addTo(this);
    }

    private void addItem(final OrderSession orderSession, final boolean containsPictures,
                         ItemWrapper itemWrapper) {
        // Currency, service type and discounts are read from the session during the build. Changes
        // to them show only after the models are built again.
        new ItemModel_()
                .id(itemWrapper.item().id())
                .item(itemWrapper.item())
                .currency(orderSession.shop().currency())
                .picasso(picasso)
                .showPhotos(containsPictures)
                .serviceType(orderSession.serviceType())
                .priceFormatter(priceFormatter)
                .clickListener((model, parentView, clickedView, position) -> {
                    itemClicks.onNext(Pair.create(position, itemWrapper.item()));
                })
                .discounts(orderSession.discounts())
                .addTo(this);
    }

    private void addHeader(ItemWrapper itemWrapper) {
        new HeaderModel_()
                .id(itemWrapper.item().id())
                .header(itemWrapper.header())
                .addTo(this);
    }
}
