/*
 * Binds one modifier row view from an Item for a check group that inflates a custom row layout.
 * bind splits on stock: an out-of-stock row gets gray text, a visible label, a gray cover over a
 * loadable photo and no click listener, while an in-stock row gets calories, discounts, a tinted
 * check or radio control and a price. Title, description and image are bound in both cases. The
 * constructor flags decide whether rows use the check or the radio control and whether the image
 * area appears, and getCheckable reads the same control that styleCheckableView shows.
 */
package com.landano.ui.catalog.modifiers.group;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TintableCompoundButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landano.R;
import com.landano.LandanoApp;
import com.landano.data.PriceFormatter;
import com.landano.ui.catalog.CatalogViewUtils;
import com.landano.ui.misc.ServiceTypeTheme;
import com.landano.ui.widgets.checkgroup.ItemBinder;

import java.math.BigDecimal;
import java.util.Map;

import landano.api.model.Discount;
import landano.api.model.ServiceType;
import landano.api.model.catalog.Item;

public class ModifierItemBinder implements ItemBinder<Item> {

    /**
     * Picks the control through checkableId: true uses R.id.check and false uses R.id.radio.
     */
    private final boolean multipleSelection;
    /**
     * When true, every row shows its image container and thumbnail, including items with no photo
     * URL, which keep an empty thumbnail.
     */
    private final boolean showPhotos;
    private final ServiceType serviceType;
    /**
     * Keyed by discount id and looked up with the item's discountIds inside
     * CatalogViewUtils.bindDiscountsAndLoyalties.
     */
    private final Map<Long, Discount> discountsMap;
    private final String currency;
    private final PriceFormatter priceFormatter;

    public ModifierItemBinder(
        Context ctx,
        boolean multipleSelection,
        boolean showPhotos,
        ServiceType serviceType,
        Map<Long, Discount> discountsMap,
        String currency
    ) {
        this.multipleSelection = multipleSelection;
        this.showPhotos = showPhotos;
        this.serviceType = serviceType;
        this.discountsMap = discountsMap;
        this.currency = currency;

        // The formatter is taken once from the app component here, not on each bind.
        priceFormatter = LandanoApp.from(ctx).appComponent().priceFormatter();
    }

    @Override
    public void bind(View view, Item modifier) {
        // An out-of-stock row never has its checkable view shown or tinted here, and its calories,
        // discounts and price are not bound.
        if (modifier.isOos()) {
            bindOutOfStock(view, modifier);
        } else {
            bindCalories(view, modifier);
            bindDiscounts(view, modifier);
            styleCheckableView(view);
            bindPrice(view, modifier);
        }
        // bindOutOfStock only recolors the title and description, so their text is set here for
        // both branches.
        bindTitle(view, modifier);
        bindDescription(view, modifier);
        bindImage(view, modifier);
    }

    private void bindOutOfStock(View view, Item modifier) {
        TextView title = ButterKnife.findById(view, R.id.primary);
        TextView label = ButterKnife.findById(view, R.id.oos_label);
        View cover = ButterKnife.findById(view, R.id.gray_cover);

        title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.out_of_stock_gray_text));

        // The description view is recolored only when a description exists, the same case in which
        // bindDescription fills and shows it.
        if (modifier.description() != null) {
            TextView description = ButterKnife.findById(view, R.id.secondary);
            description.setTextColor(ContextCompat.getColor(description.getContext(), R.color.out_of_stock_gray_text));
        }

        label.setVisibility(View.VISIBLE);

        // The cover appears only where bindImage will load a thumbnail, meaning photos are on and
        // the item has a URL.
        if (showPhotos && modifier.photoUrl() != null) {
            cover.setVisibility(View.VISIBLE);
        }

        // Removes any click listener from the row, which is the same view getClickableView
        // returns.
        view.setOnClickListener(null);
    }

    private void styleCheckableView(View view) {
        // The view found by checkableId must be a TintableCompoundButton for the cast below, and
        // it is tinted with the service type's primary color for every state.
        View checkableView = ButterKnife.findById(view, checkableId());
        checkableView.setVisibility(View.VISIBLE);
        ((TintableCompoundButton) checkableView).setSupportButtonTintList(ColorStateList.valueOf(ServiceTypeTheme.primaryColor(checkableView.getContext(), serviceType)));
    }

    private void bindDiscounts(View view, Item item) {
        // Items with no discount ids leave the discount, loyalty and spacer views untouched.
        if (!item.discountIds().isEmpty()) {
            TextView discount = ButterKnife.findById(view, R.id.discount);
            TextView loyalty = ButterKnife.findById(view, R.id.loyalty);
            View discountSpace = ButterKnife.findById(view, R.id.discount_space);
            final ViewGroup container = ButterKnife.findById(view, R.id.discounts_container);
            CatalogViewUtils.bindDiscountsAndLoyalties(serviceType, item.discountIds(), discountsMap, discount, loyalty, discountSpace, container);
        }
    }

    private void bindCalories(View view, Item modifier) {
        if (modifier.calories() != null) {
            TextView calories = (TextView) view.findViewById(R.id.calories);
            // The calories value is passed as the argument of the catalog_calories string
            // resource.
            calories.setText(view.getContext().getString(R.string.catalog_calories, modifier.calories()));
            calories.setVisibility(View.VISIBLE);
        }
    }

    private void bindImage(View view, Item modifier) {
        // With photos off, none of the image views are touched.
        if (showPhotos) {
            ImageView thumbnail = ButterKnife.findById(view, R.id.thumbnail);
            RelativeLayout imageContainer = ButterKnife.findById(view, R.id.image_container);
            imageContainer.setVisibility(View.VISIBLE);
            thumbnail.setVisibility(View.VISIBLE);

            String url = modifier.photoUrl();
            if (url != null) {
                // fit waits for the thumbnail to be measured and scales the image to its bounds;
                // centerCrop then crops whatever overflows.
                LandanoApp.from(view.getContext()).appComponent().picasso()
                    .load(url)
                    .fit()
                    .centerCrop()
                    .into(thumbnail);
            }
        }
    }

    private void bindPrice(View view, Item modifier) {
        // Only positive prices are shown
        if (BigDecimal.ZERO.compareTo(modifier.price()) == -1) {
            TextView price = ButterKnife.findById(view, R.id.price);
            price.setText(priceFormatter.format(modifier.price(), currency));
            price.setVisibility(View.VISIBLE);
        }
    }

    private void bindTitle(View view, Item modifier) {
        TextView title = ButterKnife.findById(view, R.id.primary);
        title.setText(modifier.name());
    }

    private void bindDescription(View view, Item modifier) {
        String description = modifier.description();
        if (description != null) {
            TextView descriptionView = ButterKnife.findById(view, R.id.secondary);
            descriptionView.setText(description);
            descriptionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Checkable getCheckable(View view) {
        // Uses the same id as styleCheckableView, so the group reads state from the control that
        // was shown and tinted.
        return ButterKnife.findById(view, checkableId());
    }

    @IdRes
    private int checkableId() {
        // For example, a group whose maximum is 3 is built with multipleSelection true and gets
        // check boxes, while a maximum of 1 gets radio buttons.
        return multipleSelection ? R.id.check : R.id.radio;
    }

    @Override
    public View getClickableView(View view) {
        // The whole row is the tap target, not only the check or radio control.
        return view;
    }
}
