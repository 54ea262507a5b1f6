/*
 * Renders one catalog Item into a recycled catalog_list_item row. bind takes one of two branches:
 * an out-of-stock item gets grey text, an out-of-stock label and no click handling; any other item
 * gets price, calories, discounts, a click listener and a next arrow. Title, description and
 * thumbnail are filled in either case. The bind helpers only ever make views visible, so unbind
 * must hide every optional view and restore the cached text colours before the holder is reused.
 * The holder keeps the original colours across rebinds.
 */
package com.landano.ui.catalog.segment.models;

import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.Space;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.squareup.picasso.Picasso;
import com.landano.R;
import com.landano.data.PriceFormatter;
import com.landano.ui.catalog.CatalogViewUtils;
import com.landano.ui.taps.BaseEpoxyHolder;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Map;

import landano.api.model.Discount;
import landano.api.model.ServiceType;
import landano.api.model.catalog.Item;

@SuppressWarnings("CheckReturnValue")
@EpoxyModelClass(layout = R.layout.catalog_list_item)
public abstract class ItemModel extends EpoxyModelWithHolder<ItemModel.ItemViewHolder> {

    /**
     * Text placed in the price slot for meal items instead of a formatted amount.
     */
    private static final String ONE_M = "1M";

    @EpoxyAttribute
    public Item item;

    @EpoxyAttribute
    public String currency;

    @EpoxyAttribute
    public Picasso picasso;

    @EpoxyAttribute
    public boolean showPhotos;

    @EpoxyAttribute
    public ServiceType serviceType;

    @EpoxyAttribute
    public PriceFormatter priceFormatter;

    @EpoxyAttribute
    public View.OnClickListener clickListener;

    /**
     * Starts as an empty map, so the discount lookup has a map even when no discounts were
     * supplied.
     */
    @EpoxyAttribute
    public Map<Long, Discount> discounts = Collections.emptyMap();

    @Override
    public void bind(@NonNull ItemViewHolder holder) {
        super.bind(holder);
        // Out-of-stock rows skip the price, calories, discount, click and arrow steps, so those
        // views stay as the previous unbind left them.
        if (item.isOos()) {
            bindOutOfStock(holder);
        } else {
            bindPrice(holder);
            bindCalories(holder);
            bindDiscountsAndLoyalties(holder);
            bindClicks(holder);
            bindAction(holder);
        }
        bindTitle(holder);
        bindDescription(holder);
        bindThumbnail(holder, showPhotos);
    }

    private void bindTitle(@NonNull ItemViewHolder holder) {
        holder.primary.setText(item.name());
    }

    private void bindOutOfStock(@NonNull ItemViewHolder holder) {
        // Needed because unbind leaves the listener in place, so a holder last bound to an
        // in-stock item would otherwise stay clickable.
        holder.rootView.setOnClickListener(null);
        holder.oosLabel.setVisibility(View.VISIBLE);
        holder.calories.setVisibility(View.GONE);
        // Colours are captured only the first time this holder is greyed and are stored on the
        // holder. They therefore survive recycling, and unbind can put them back.
        if (holder.primaryTextColors == null) {
            holder.primaryTextColors = holder.primary.getTextColors();
            holder.secondaryTextColors = holder.secondary.getTextColors();
        }
        holder.primary.setTextColor(ContextCompat.getColor(holder.primary.getContext(), R.color.out_of_stock_gray_text));
        holder.secondary.setTextColor(ContextCompat.getColor(holder.secondary.getContext(), R.color.out_of_stock_gray_text));
        // Uses the same condition as bindThumbnail, so the grey cover only appears over a photo
        // that is actually loaded.
        if (showPhotos && item.photoUrl() != null) {
            holder.grayCover.setVisibility(View.VISIBLE);
        }
    }

    private void bindDescription(@NonNull ItemViewHolder holder) {
        // There is no else branch: with no description, secondary keeps the GONE state that unbind
        // sets.
        if (item.description() != null) {
            holder.secondary.setText(item.description());
            holder.secondary.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A meal shows "1M". Otherwise the price is shown only if it is greater than zero:
     * ZERO.compareTo(2.50) is -1, so 2.50 is formatted with currency, while 0.00 gives 0 and the
     * price view stays hidden.
     */
    void bindPrice(ItemViewHolder holder) {
        if (item.isMeal()) {
            holder.price.setText(ONE_M);
            holder.price.setVisibility(View.VISIBLE);
        } else if (item.price() != null && BigDecimal.ZERO.compareTo(item.price()) == -1) {
            holder.price.setText(priceFormatter.format(item.price(), currency));
            holder.price.setVisibility(View.VISIBLE);
        }
    }

    void bindCalories(ItemViewHolder holder) {
        if (item.calories() != null) {
            // The calorie value is passed as the format argument of the catalog_calories string
            // resource.
            holder.calories.setText(holder.calories.getContext().getString(R.string.catalog_calories, item.calories()));
            holder.calories.setVisibility(View.VISIBLE);
        }
    }

    void bindAction(ItemViewHolder holder) {
        // The next arrow appears only when the item has child nodes.
        if (item.nodes().size() > 0) {
            holder.actionNext.setVisibility(View.VISIBLE);
        }
    }

    void bindDiscountsAndLoyalties(ItemViewHolder holder) {
        // Visibility and text of the discount, loyalty and spacer views are decided by
        // CatalogViewUtils from the service type, the item's discount ids and the supplied
        // discounts map.
        CatalogViewUtils.bindDiscountsAndLoyalties(serviceType, item.discountIds(), discounts,
                holder.discount, holder.loyalty, holder.discountSpace, holder.discountsContainer);
    }

    void bindThumbnail(ItemViewHolder holder, boolean showThumbnail) {
        // bind passes showPhotos here. Picasso scales the photo to the ImageView's measured size
        // and crops it from the centre.
        if (showThumbnail && item.photoUrl() != null) {
            holder.imageContainer.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.VISIBLE);
            picasso.load(item.photoUrl())
                    .fit()
                    .centerCrop()
                    .into(holder.image);
        }
    }

    @Override
    public void unbind(@NonNull ItemViewHolder holder) {
        super.unbind(holder);
        // Resets every view that the bind helpers can reveal, and clears the image so a recycled
        // row does not briefly show the previous photo.
        holder.secondary.setVisibility(View.GONE);
        holder.price.setVisibility(View.GONE);
        holder.calories.setVisibility(View.GONE);
        holder.oosLabel.setVisibility(View.GONE);
        holder.actionNext.setVisibility(View.GONE);
        holder.discountsContainer.setVisibility(View.GONE);
        holder.discountSpace.setVisibility(View.GONE);
        holder.discount.setVisibility(View.GONE);
        holder.loyalty.setVisibility(View.GONE);
        holder.imageContainer.setVisibility(View.GONE);
        holder.grayCover.setVisibility(View.GONE);
        holder.image.setVisibility(View.GONE);
        holder.image.setImageDrawable(null);
        // Colours are restored only if this holder was greyed at some point, since before that
        // nothing was cached.
        if (holder.primaryTextColors != null) {
            holder.primary.setTextColor(holder.primaryTextColors);
            holder.secondary.setTextColor(holder.secondaryTextColors);
        }
    }

    private void bindClicks(ItemViewHolder holder) {
        holder.rootView.setOnClickListener(clickListener);
    }

    @Override
    public int getSpanSize(int totalSpanSize, int position, int itemCount) {
        // Always returns 2, whatever the total span count or position.
        return 2;
    }

    /**
     * Filled through its view binding when the row is inflated. The two ColorStateList fields are
     * not views; they cache the original text colours for bindOutOfStock and unbind.
     */
    public static class ItemViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.root_item)
        LinearLayout rootView;
        @BindView(R.id.primary)
        TextView primary;
        @BindView(R.id.secondary)
        TextView secondary;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.calories)
        TextView calories;
        @BindView(R.id.oos_label)
        TextView oosLabel;
        @BindView(R.id.image_container)
        RelativeLayout imageContainer;
        @BindView(R.id.thumbnail)
        ImageView image;
        @BindView(R.id.gray_cover)
        View grayCover;
        @BindView(R.id.action_next)
        ImageView actionNext;
        @BindView(R.id.discounts_container)
        ViewGroup discountsContainer;
        @BindView(R.id.discount)
        TextView discount;
        @BindView(R.id.loyalty)
        TextView loyalty;
        @BindView(R.id.discount_space)
        Space discountSpace;
        ColorStateList primaryTextColors;
        ColorStateList secondaryTextColors;
    }
}
