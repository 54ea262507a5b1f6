/*
 * Declares the chained setters for TapShopModel_: the id overloads take a long, two longs, string
 * keys or numbers. layout, span size and the bind and unbind listeners each return the builder, so
 * calls can be chained.
 */
package com.landano.ui.taps.shop;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Builder interface of the generated {@link TapShopModel_}.
 */
public interface TapShopModelBuilder {

    TapShopModelBuilder id(long id);

    TapShopModelBuilder id(long id1, long id2);

    TapShopModelBuilder id(@NonNull CharSequence key);

    TapShopModelBuilder id(@NonNull CharSequence key, long id);

    TapShopModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

    TapShopModelBuilder id(@NonNull Number... ids);

    TapShopModelBuilder layout(@LayoutRes int layoutRes);

    TapShopModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The listener receives the concrete TapShopModel_ together with the bound ShopItemView.
     */
    TapShopModelBuilder onBind(OnModelBoundListener<TapShopModel_, ShopItemView> listener);

    TapShopModelBuilder onUnbind(OnModelUnboundListener<TapShopModel_, ShopItemView> listener);

}
