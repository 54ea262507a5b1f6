package landano.api.utils;

import android.support.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import landano.api.model.catalog.Catalog;
import landano.api.model.catalog.Item;
import landano.api.model.catalog.Modifier;

public class CatalogUtils {

    /**
     * The structure of the {@link Catalog} is a series of nested lists, where each 'node' has
     * further child 'nodes'.
     *
     * The {@code path} within this structure is a list of integer indices that uniquely
     * identify each node. i.e., imagine indexing recursively as you walk down the list.
     *
     * @param catalog the Catalog containing the {@link Item}.
     * @param path the item path.
     * @return the {@link Item}.
     * @throws IllegalArgumentException If the path is invalid.
     */
    public static Item resolvePath(Catalog catalog, List<Integer> path) {
        // Each index selects a child of the previous node; path [2, 0] returns
        // nodes()[2].nodes()[0]. An out-of-range index throws from List.get.
        List<Item> items = catalog.nodes();
        for (int i = 0; i < path.size(); i++) {
            Integer selection = path.get(i);

            if (i == path.size() - 1)
                return items.get(selection); // this is the last item we need to select the modifier

            items = items.get(selection).nodes();
        }
        // Only reached for an empty path.
        throw new IllegalArgumentException("Invalid path.");
    }

    /**
     * Calculate the total price of an item + modifiers.
     * @param basePrice the base price of the item without modifiers.
     * @param quantity the quantity.
     * @param modifiers the modifiers.
     * @return the total price.
     */
    public static BigDecimal calculatePrice(@NonNull BigDecimal basePrice,
                                            int quantity,
                                            @NonNull List<Modifier> modifiers) {
        // Item quantity scales only the base price; modifiers are added once regardless. Base
        // 2.50, quantity 3, one modifier 0.50 with quantity 2 gives 7.50 + 1.00 = 8.50.
        BigDecimal price = basePrice.multiply(BigDecimal.valueOf(quantity));
        for (Modifier modifier : modifiers) {
            BigDecimal m = modifier.price();

            // A modifier quantity of 0 or 1 adds its price exactly once.
            if (modifier.quantity() > 1)
                // if the modifier quantity is greater than 1, multiply it by the modifier quantity
                m = m.multiply(BigDecimal.valueOf(modifier.quantity()));

            price = price.add(m);
        }
        return price;
    }


    /**
     * Convert the {@link Modifier}s into the required payload format.
     */
    public static String payload(@NonNull Item repeatedItem,
                                 @NonNull Item catalogItem,
                                 int repeatCount,
                                 @NonNull List<List<Integer>> modifierPaths,
                                 @NonNull Catalog catalog) {
        // Payload keys: "r" is an id, "q" a quantity, "c" the child list.
        JsonObject pRepeatedItem = new JsonObject();
        pRepeatedItem.addProperty("r", repeatedItem.id());
        pRepeatedItem.addProperty("q", repeatCount);
        pRepeatedItem.add("c", createGroups(modifierPaths, catalog));

        JsonArray pRepeatedItems = new JsonArray();
        pRepeatedItems.add(pRepeatedItem);
        JsonObject pItem = new JsonObject();
        pItem.addProperty("r", catalogItem.id());
        pItem.add("c", pRepeatedItems);
        return pItem.toString();
    }

    private static JsonArray createGroups(List<List<Integer>> modifierPaths,
                                          Catalog catalog) {
        // Keyed by group id so several options from one group share a single entry; HashMap leaves
        // the group order in the output unspecified.
        Map<Long, JsonObject> modifierGroups = new HashMap<>();

        for (List<Integer> path : modifierPaths) {
            // start by adding the modifier to it's group
            Item group = resolvePath(catalog, path.subList(0, path.size() - 1));

            JsonObject pGroup = modifierGroups.get(group.id());
            if (pGroup == null) {
                pGroup = new JsonObject();
                pGroup.addProperty("r", group.id());
                pGroup.add("c", new JsonArray());

                modifierGroups.put(group.id(), pGroup);
            }

            Item modifierOption = group.nodes().get(path.get(path.size() - 1));
            JsonObject pModifier = new JsonObject();
            pModifier.addProperty("r", modifierOption.id());
            // Each selected option counts once; a duplicated path adds a second entry rather than
            // raising q.
            pModifier.addProperty("q", 1);
            pModifier.addProperty("p", modifierOption.price());

            pGroup.getAsJsonArray("c").add(pModifier);
        }

        JsonArray groups = new JsonArray();
        for (JsonObject modifierGroup : modifierGroups.values()) {
            groups.add(modifierGroup);
        }
        return groups;
    }

    /**
     * Static helpers only; no instances.
     */
    private CatalogUtils() {}
}
