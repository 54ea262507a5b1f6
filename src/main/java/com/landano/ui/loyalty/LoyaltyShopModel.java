/*
 * Describes one shop cell in the participating-shops grid. bind writes the shop name, loads a
 * circular thumbnail and wires a click that reports the shop to the clicks action. unbind blanks
 * the text and image before the holder is reused. The shop, picasso and clicks attributes must all
 * be set before bind runs.
 */
package com.landano.ui.loyalty;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.landano.R;
import com.landano.ui.taps.BaseEpoxyHolder;
import com.landano.ui.transform.CircleTransformation;

import rx.functions.Action1;

import landano.api.model.Shop;

@EpoxyModelClass(layout = R.layout.tap_loyalty_shop_item)
public abstract class LoyaltyShopModel extends EpoxyModelWithHolder<LoyaltyShopModel.TapViewHolder> {

    @EpoxyAttribute Shop shop;
    @EpoxyAttribute Picasso picasso;
    @EpoxyAttribute Action1<Shop> clicks;


    @Override
    public void bind(TapViewHolder holder) {
        holder.shopName.setText(shop.name());
        loadThumbnail(shop, holder.shopImage);
        holder.rootView.setOnClickListener(view -> {
            clicks.call(shop);
        });
    }

    /**
     * An empty or null image URL falls back to the placeholder drawable. Either source is cropped
     * to a circle and fitted to the ImageView's size.
     */
    private void loadThumbnail(Shop shop, ImageView shopImage) {
        RequestCreator creator = TextUtils.isEmpty(shop.imageUrl()) ?
                picasso.load(R.drawable.placeholder) :
                picasso.load(shop.imageUrl());
        creator.transform(new CircleTransformation())
                .fit().centerCrop()
                .into(shopImage);
    }

    @Override
    public void unbind(TapViewHolder holder) {
        holder.shopName.setText(null);
        holder.shopImage.setImageDrawable(null);
    }

    /**
     * Holds the item's root, image and name views, which view binding fills in.
     */
    public static class TapViewHolder extends BaseEpoxyHolder {

        @BindView(R.id.loyalty_shop_view)
        LinearLayout rootView;

        @BindView(R.id.shop_image)
        ImageView shopImage;

        @BindView(R.id.shop_name)
        TextView shopName;
    }
}
