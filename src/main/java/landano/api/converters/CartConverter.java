/*
 * Turns a cart JSON array, grouped by category, into a flat list of CartItem values. Each category
 * carries its items in a "c" array. For every item, convert builds a CartItem with modifiers from
 * parseJsonModifiers and a total from calcPrice. It also stores a payload: a copy of the item's
 * category whose "c" holds only that item, which CheckoutGenerator and OrderGenerator embed as-is
 * in their items arrays.
 */
package landano.api.converters;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

import landano.api.GsonUtils;
import landano.api.model.catalog.CartItem;
import landano.api.model.catalog.Modifier;

public class CartConverter {

    private static final JsonParser PARSER = new JsonParser();

    private CartConverter() {
    }

    /**
     * Categories without a "c" array are skipped, and an empty input gives an empty list. A
     * category needs "n", and each item needs "r" and "n"; when one is absent, get returns null
     * and the call on it throws.
     */
    public static List<CartItem> convert(JsonArray cartItems, String currency) {
        final JsonParser parser = new JsonParser();
        List<CartItem> cart = new ArrayList<>();
        for (int i = 0; i < cartItems.size(); i++) {
            JsonObject rootCategory = cartItems.get(i).getAsJsonObject();
            // The string round trip copies the category, so removing "c" here leaves rootCategory
            // intact; the items are still read from the original just below.
            JsonObject itemRoot = PARSER.parse(rootCategory.toString()).getAsJsonObject();
            itemRoot.remove("c");
            itemRoot.add("c", new JsonArray());
            final String newPayload = itemRoot.toString();
            JsonArray categoryItems = GsonUtils.optArray(rootCategory, "c");
            if (categoryItems != null) {
                final String category = rootCategory.get("n").getAsString();
                // The chain runs synchronously; toList().toBlocking().first() only collects the
                // mapped items, and an empty category yields an empty list.
                List<CartItem> items = Observable.from(categoryItems)
                        .map(JsonElement::getAsJsonObject)
                        .map(item -> {
                            List<Modifier> modifiers = parseJsonModifiers(item);
                            int quantity = GsonUtils.optInt(item, "q", 1);

                            // A fresh parse of the template for each item means each payload holds
                            // exactly one item; one shared object would collect every item of the
                            // category.
                            JsonObject payload = parser.parse(newPayload).getAsJsonObject();
                            payload.getAsJsonArray("c").add(item);

                            return CartItem.builder()
                                    .id(item.get("r").getAsLong())
                                    .category(category)
                                    .item(item.get("n").getAsString())
                                    .quantity(quantity)
                                    .modifiers(modifiers)
                                    .currency(currency)
                                    .price(calcPrice(GsonUtils.optBigDecimal(item, "p", BigDecimal.ZERO), quantity, modifiers))
                                    .jsonPayload(payload.toString())
                                    .build();
                        })
                        .toList()
                        .toBlocking()
                        .first();
                cart.addAll(items);
            }
        }
        return cart;
    }

    /**
     * The item price times its quantity, plus each modifier's price times the modifier's own
     * quantity, not the item's. For example, price 2.50, quantity 3 and one modifier at 0.50 with
     * quantity 2 give 7.50 + 1.00 = 8.50.
     */
    private static BigDecimal calcPrice(BigDecimal price, int quantity, List<Modifier> modifiers) {
        BigDecimal itemPrice = price.multiply(BigDecimal.valueOf(quantity));
        for (Modifier modifier : modifiers) {
            itemPrice = itemPrice.add(modifier.price().multiply(BigDecimal.valueOf(modifier.quantity())));
        }
        return itemPrice;
    }

    /**
     * The item's "c" holds groups, and each group's "c" holds modifiers; these are flattened in
     * order. With no groups, the result is an immutable empty list.
     */
    private static List<Modifier> parseJsonModifiers(JsonObject item) {
        JsonArray modifiers = GsonUtils.optArray(item, "c");
        if (modifiers == null || modifiers.size() == 0) {
            return Collections.emptyList();
        }
        List<Modifier> result = new ArrayList<>();
        for (int i = 0; i < modifiers.size(); i++) {
            JsonArray categoryModifiers = GsonUtils.optArray(modifiers.get(i).getAsJsonObject(), "c");
            if (categoryModifiers != null) {
                for (int j = 0; j < categoryModifiers.size(); j++) {
                    JsonObject modifierObject = categoryModifiers.get(j).getAsJsonObject();
                    result.add(Modifier.builder()
                            .title(modifierObject.get("n").getAsString())
                            .quantity(GsonUtils.optInt(modifierObject, "q", 1))
                            .price(GsonUtils.optBigDecimal(modifierObject, "p", BigDecimal.ZERO))
                            .build()
                    );
                }
            }
        }
        return result;
    }

}
