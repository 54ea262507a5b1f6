/*
 * Declares chainable setters for every ItemModel attribute, plus Epoxy's id, layout and span-size
 * options. Each setter returns the builder so that calls can be chained, for example
 * item(i).currency(c).id(42L). ItemModel_ implements the interface by returning itself.
 */
package com.landano.ui.catalog.segment.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.squareup.picasso.Picasso;
import com.landano.data.PriceFormatter;

import java.util.Map;

import landano.api.model.Discount;
import landano.api.model.ServiceType;
import landano.api.model.catalog.Item;

public interface ItemModelBuilder {

    /**
     * Registers callbacks that receive the model, holder and position after binding, or the model
     * and holder after unbinding.
     */
    ItemModelBuilder onBind(
            OnModelBoundListener<ItemModel_, ItemModel.ItemViewHolder> listener);

    ItemModelBuilder onUnbind(
            OnModelUnboundListener<ItemModel_, ItemModel.ItemViewHolder> listener);

    ItemModelBuilder item(Item item);

    ItemModelBuilder currency(String currency);

    ItemModelBuilder picasso(Picasso picasso);

    ItemModelBuilder showPhotos(boolean showPhotos);

    ItemModelBuilder serviceType(ServiceType serviceType);

    ItemModelBuilder priceFormatter(PriceFormatter priceFormatter);

    /**
     * This form receives the model, holder and position on click. The next form takes a plain
     * View.OnClickListener. Both fill the same listener attribute.
     */
    ItemModelBuilder clickListener(
            OnModelClickListener<ItemModel_, ItemModel.ItemViewHolder> listener);

    ItemModelBuilder clickListener(View.OnClickListener clickListener);

    ItemModelBuilder discounts(Map<Long, Discount> discounts);

    /**
     * The id overloads are alternative ways to build the model's identity from numbers, strings or
     * a mix of the two.
     */
    ItemModelBuilder id(long id);

    ItemModelBuilder id(@NonNull Number... ids);

    ItemModelBuilder id(long id, long id2);

    ItemModelBuilder id(@NonNull CharSequence key);

    ItemModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

    ItemModelBuilder id(@NonNull CharSequence key, long id);

    ItemModelBuilder layout(@LayoutRes int layoutRes);

    ItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
