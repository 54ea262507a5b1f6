/*
 * Stand-in for the app's backend server: prices a cart as the app sends it to checkout and order
 * (CheckoutGenerator, OrderGenerator: each element a category {"r", "c": [item {"r", "q", "c":
 * [group {"r", "c": [modifier {"r", "q", "p"}]}]}]}). Names and prices come from the shop's menu,
 * never from the cart; the cart is checked against the menu (items sold for the service type and
 * in stock, each group's min/max). Totals: subtotal, item discounts, tax on what is left, the
 * delivery fee (waived for club members), promo credit, total before tip.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class Pricing {

    /** One item of the cart with its modifiers, priced. */
    static final class Line {
        final Catalogs.Node category;
        final Catalogs.Node item;
        final int quantity;
        final List<Catalogs.Node> modifiers = new ArrayList<>();
        final List<Integer> modifierQuantities = new ArrayList<>();
        BigDecimal price;
        BigDecimal discount = BigDecimal.ZERO;

        Line(Catalogs.Node category, Catalogs.Node item, int quantity) {
            this.category = category;
            this.item = item;
            this.quantity = quantity;
        }
    }

    final Catalogs.Shop shop;
    final String serviceType;
    final List<Line> lines = new ArrayList<>();
    BigDecimal subtotal = BigDecimal.ZERO;
    BigDecimal discounts = BigDecimal.ZERO;
    BigDecimal tax;
    BigDecimal deliveryFee = BigDecimal.ZERO;
    BigDecimal credit;
    BigDecimal total;
    boolean alcohol;
    /** Delivery for a club member: the fee is waived. */
    private final boolean member;
    /** The club plan name offered to non-members, or null. */
    private final String planName;

    /**
     * Prices items for serviceType ("t", "d"). credit: the promo credit the user holds; member:
     * whether the user is a club member; planName: the club offered, or null. Throws a Failure
     * with the reason the app shows when the cart does not fit the menu.
     */
    Pricing(Catalogs.Shop shop, String serviceType, JsonArray items, BigDecimal credit, boolean member,
            String planName) {
        this.shop = shop;
        this.serviceType = serviceType;
        this.member = member;
        this.planName = planName;
        if (!shop.offers(serviceType)) {
            throw refusal(shop.name + " does not offer " + ("d".equals(serviceType) ? "delivery" : "pickup"));
        }
        if (items == null || items.size() == 0) {
            throw refusal("The cart is empty");
        }
        for (JsonElement element : items) {
            readCategory(element.getAsJsonObject());
        }
        for (Line line : lines) {
            subtotal = subtotal.add(line.price);
            discounts = discounts.add(line.discount);
        }
        BigDecimal net = subtotal.subtract(discounts);
        tax = net.multiply(shop.taxRate).setScale(2, RoundingMode.HALF_UP);
        if ("d".equals(serviceType) && !member) {
            deliveryFee = shop.deliveryFee;
        }
        this.credit = credit.min(net.add(tax).add(deliveryFee)).max(BigDecimal.ZERO);
        total = net.add(tax).add(deliveryFee).subtract(this.credit);
    }

    static StandinServer.Failure refusal(String reason) {
        return new StandinServer.Failure(200, StandinServer.ERROR_BAD_REQUEST, reason);
    }

    private void readCategory(JsonObject json) {
        Catalogs.Node category = shop.node(id(json));
        if (category == null || !"c".equals(category.type)) {
            throw refusal("Part of the cart is not on the menu of " + shop.name);
        }
        JsonArray items = json.getAsJsonArray("c");
        if (items == null) {
            throw refusal("Part of the cart is not on the menu of " + shop.name);
        }
        for (JsonElement element : items) {
            readItem(category, element.getAsJsonObject());
        }
    }

    private void readItem(Catalogs.Node category, JsonObject json) {
        Catalogs.Node item = category.child(id(json));
        if (item == null || !"i".equals(item.type)) {
            throw refusal("Part of the cart is not on the menu of " + shop.name);
        }
        if (!item.soldFor(serviceType)) {
            throw refusal(item.name + " is not sold for " + ("d".equals(serviceType) ? "delivery" : "pickup"));
        }
        if (item.outOfStock) {
            throw refusal(item.name + " is out of stock");
        }
        int quantity = quantity(json);
        Line line = new Line(category, item, quantity);
        BigDecimal price = item.price.multiply(BigDecimal.valueOf(quantity));

        List<Long> groupsSeen = new ArrayList<>();
        JsonArray groups = json.getAsJsonArray("c");
        if (groups != null) {
            for (JsonElement element : groups) {
                JsonObject groupJson = element.getAsJsonObject();
                Catalogs.Node group = item.child(id(groupJson));
                if (group == null || !"g".equals(group.type)) {
                    throw refusal("A choice made for " + item.name + " is not on the menu");
                }
                groupsSeen.add(group.id);
                JsonArray modifiers = groupJson.getAsJsonArray("c");
                for (JsonElement modifierElement : modifiers == null ? new JsonArray() : modifiers) {
                    JsonObject modifierJson = modifierElement.getAsJsonObject();
                    Catalogs.Node modifier = group.child(id(modifierJson));
                    if (modifier == null || !"m".equals(modifier.type)) {
                        throw refusal("A choice made for " + item.name + " is not on the menu");
                    }
                    if (modifier.outOfStock) {
                        throw refusal(modifier.name + " is out of stock");
                    }
                    int modifierQuantity = quantity(modifierJson);
                    line.modifiers.add(modifier);
                    line.modifierQuantities.add(modifierQuantity);
                    price = price.add(modifier.price.multiply(BigDecimal.valueOf(modifierQuantity)));
                }
            }
        }
        for (Catalogs.Node group : item.children) {
            int chosen = 0;
            for (int i = 0; i < line.modifiers.size(); i++) {
                if (line.modifiers.get(i).parent == group) {
                    chosen += line.modifierQuantities.get(i);
                }
            }
            if (chosen < group.min) {
                throw refusal(item.name + ": choose at least " + group.min + " of " + group.name);
            }
            if (group.max > 0 && chosen > group.max) {
                throw refusal(item.name + ": choose at most " + group.max + " of " + group.name);
            }
        }
        line.price = price;
        for (Long discountId : item.discountIds) {
            BigDecimal percent = shop.discountPercent(discountId, serviceType);
            if (percent != null) {
                BigDecimal discount = price.multiply(percent).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
                line.discount = line.discount.max(discount);
            }
        }
        alcohol |= item.alcohol;
        lines.add(line);
    }

    private static long id(JsonObject json) {
        JsonElement id = json.get("r");
        if (id == null || !id.isJsonPrimitive()) {
            throw refusal("The cart is malformed");
        }
        try {
            return id.getAsLong();
        } catch (NumberFormatException e) {
            throw refusal("The cart is malformed");
        }
    }

    private static int quantity(JsonObject json) {
        JsonElement element = json.get("q");
        int quantity = element == null || element.isJsonNull() ? 1 : element.getAsInt();
        if (quantity < 1 || quantity > 50) {
            throw refusal("Quantities go from 1 to 50");
        }
        return quantity;
    }

    /**
     * The sub totals as the app lists them: "Subtotal", "Discounts", "Tax", "Delivery fee",
     * "Promo credit". A delivery fee line of type 2 is the club's (waived for a member), of type 1
     * offers the club. descriptionKey: "desc" for checkout, "description" for order details.
     */
    JsonArray subTotals(String descriptionKey) {
        JsonArray subTotals = new JsonArray();
        subTotals.add(line("Subtotal", subtotal, null, null, descriptionKey));
        if (discounts.signum() > 0) {
            subTotals.add(line("Discounts", discounts.negate(), null, null, descriptionKey));
        }
        subTotals.add(line("Tax", tax, null, null, descriptionKey));
        if ("d".equals(serviceType)) {
            if (member) {
                subTotals.add(line("Delivery fee", deliveryFee, 2,
                        "Free delivery with your " + planName + " membership", descriptionKey));
            } else if (planName != null) {
                subTotals.add(line("Delivery fee", deliveryFee, 1,
                        "Join " + planName + " for free delivery", descriptionKey));
            } else {
                subTotals.add(line("Delivery fee", deliveryFee, null, null, descriptionKey));
            }
        }
        if (credit.signum() > 0) {
            subTotals.add(line("Promo credit", credit.negate(), null, null, descriptionKey));
        }
        return subTotals;
    }

    JsonObject totalLine() {
        return line("Total", total, null, null, "desc");
    }

    private static JsonObject line(String title, BigDecimal value, Integer type, String description,
                                   String descriptionKey) {
        JsonObject line = new JsonObject();
        line.addProperty("title", title);
        line.addProperty("value", CommerceStore.money(value));
        if (type != null) {
            line.addProperty("type", type);
        }
        if (description != null) {
            line.addProperty(descriptionKey, description);
        }
        return line;
    }

    /**
     * The cart with names and prices, one category per line, as CartConverter and the shops'
     * recos read it.
     */
    JsonArray namedCart() {
        JsonArray cart = new JsonArray();
        for (Line line : lines) {
            JsonObject item = node(line.item, line.quantity);
            JsonArray groups = new JsonArray();
            for (Catalogs.Node group : line.item.children) {
                JsonArray modifiers = new JsonArray();
                for (int i = 0; i < line.modifiers.size(); i++) {
                    if (line.modifiers.get(i).parent == group) {
                        modifiers.add(node(line.modifiers.get(i), line.modifierQuantities.get(i)));
                    }
                }
                if (modifiers.size() > 0) {
                    JsonObject groupJson = new JsonObject();
                    groupJson.addProperty("r", group.id);
                    groupJson.addProperty("n", group.name);
                    groupJson.add("c", modifiers);
                    groups.add(groupJson);
                }
            }
            item.add("c", groups);
            JsonObject category = new JsonObject();
            category.addProperty("r", line.category.id);
            category.addProperty("n", line.category.name);
            category.add("c", array(item));
            cart.add(category);
        }
        return cart;
    }

    /** A key equal for two carts with the same items and choices, whatever their order. */
    String cartKey() {
        List<String> keys = new ArrayList<>();
        for (JsonElement category : namedCart()) {
            keys.add(category.toString());
        }
        Collections.sort(keys);
        return String.join("|", keys);
    }

    /** "Classic Burger", "Classic Burger and 2 more". */
    String headline() {
        return lines.size() == 1 ? lines.get(0).item.name
                : lines.get(0).item.name + " and " + (lines.size() - 1) + " more";
    }

    private static JsonObject node(Catalogs.Node node, int quantity) {
        JsonObject json = new JsonObject();
        json.addProperty("r", node.id);
        json.addProperty("n", node.name);
        json.addProperty("q", quantity);
        json.addProperty("p", CommerceStore.money(node.price));
        return json;
    }

    private static JsonArray array(JsonObject object) {
        JsonArray array = new JsonArray();
        array.add(object);
        return array;
    }
}
