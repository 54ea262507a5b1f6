/*
 * Configures a photo category tile before it joins a list: item, picasso and the click listener
 * fill the fields that PhotoCategoryModel's bind reads, and the id overloads give the tile its
 * key.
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

import landano.api.model.catalog.Item;

/**
 * Chainable setters for a photo category tile. Every method returns the builder.
 */
public interface PhotoCategoryModelBuilder {

    PhotoCategoryModelBuilder onBind(
            OnModelBoundListener<PhotoCategoryModel_, PhotoCategoryModel.PhotoCategoryViewHolder> listener);

    PhotoCategoryModelBuilder onUnbind(
            OnModelUnboundListener<PhotoCategoryModel_, PhotoCategoryModel.PhotoCategoryViewHolder> listener);

    /**
     * bind takes the tile's name and photo URL from this item; a null URL shows the placeholder
     * instead.
     */
    PhotoCategoryModelBuilder item(Item item);

    /**
     * Only used when the item has a photo URL; unbind also cancels any pending load into the tile.
     */
    PhotoCategoryModelBuilder picasso(Picasso picasso);

    PhotoCategoryModelBuilder clickListener(
            OnModelClickListener<PhotoCategoryModel_, PhotoCategoryModel.PhotoCategoryViewHolder> listener);

    /**
     * bind sets this listener on the tile's root view, and unbind removes it again.
     */
    PhotoCategoryModelBuilder clickListener(View.OnClickListener clickListener);

    /**
     * The id overloads build the tile's key from numbers or text.
     */
    PhotoCategoryModelBuilder id(long id);

    PhotoCategoryModelBuilder id(@NonNull Number... ids);

    PhotoCategoryModelBuilder id(long id, long id2);

    PhotoCategoryModelBuilder id(@NonNull CharSequence key);

    PhotoCategoryModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

    PhotoCategoryModelBuilder id(@NonNull CharSequence key, long id);

    PhotoCategoryModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * A non-null callback is used instead of getSpanSize's single span.
     */
    PhotoCategoryModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
