package com.landano.ui.checkout;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landano.R;
import com.landano.data.PriceFormatter;
import com.landano.ui.widgets.ViewFactory;

import java.util.Locale;

import rx.functions.Action1;

import landano.api.model.catalog.CartItem;
import landano.api.model.catalog.Modifier;

/**
 * Binds one cart line of the checkout screen. The row is tagged with its item, which is how
 * CheckoutActivity finds the row again when the item is removed.
 */
public class CartItemBinder implements ViewFactory.Binder<CartItem> {
    private final PriceFormatter priceFormatter;
    private final Action1<CartItem> removeAction;

    public CartItemBinder(PriceFormatter priceFormatter, Action1<CartItem> removeAction) {
        this.priceFormatter = priceFormatter;
        this.removeAction = removeAction;
    }

    @Override
    public void bind(final View rowView, final CartItem item) {
        rowView.setTag(item);
        SubTotalBinder.showText(rowView, R.id.title, title(item));
        // The item price already covers the quantity and the modifiers.
        SubTotalBinder.showText(rowView, R.id.price,
            priceFormatter.format(item.price(), item.currency()));

        final TextView modifiers = ButterKnife.findById(rowView, R.id.modifiers);
        final String modifiersText = modifiersText(item);
        modifiers.setText(modifiersText);
        modifiers.setVisibility(modifiersText.isEmpty() ? View.GONE : View.VISIBLE);

        // The remove control stays hidden until toggleEditMode shows it.
        final View remove = rowView.findViewById(R.id.remove);
        remove.setVisibility(View.GONE);
        remove.setOnClickListener(view -> removeAction.call(item));
    }

    /**
     * Quantity 1 shows the bare name; otherwise the count is prefixed, e.g. "2x Latte".
     */
    static String title(final CartItem item) {
        if (item.quantity() == 1) {
            return item.item();
        }
        return String.format(Locale.US, "%dx %s", item.quantity(), item.item());
    }

    /**
     * Joins the modifier titles in list order, e.g. "Large, Oat milk". No modifiers give "".
     */
    static String modifiersText(final CartItem item) {
        final StringBuilder text = new StringBuilder();
        for (Modifier modifier : item.modifiers()) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(modifier.title());
        }
        return text.toString();
    }
}
