/*
 * Builds a Catalog tree from a compact JSON form in three parts. These are a strings table
 * addressed by index, an items object keyed by item id, and a tree array of nodes that name an
 * item id under r and child nodes under c. buildTree walks the tree recursively, and createItem
 * turns each node into an Item, resolving name and description through the strings table. For
 * items of type 2, restrictions are read from z. When such an item is also out of stock, each
 * direct child is copied with its out-of-stock flag set.
 */
package landano.api.processors;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

import landano.api.GsonUtils;
import landano.api.Processor;
import landano.api.model.catalog.Catalog;
import landano.api.model.catalog.Item;
import landano.api.model.catalog.Restrictions;

public class CatalogProcessor implements Processor<Catalog> {
    @Override
    public Catalog process(String catalogJson) throws JSONException {
        JsonParser jsonParser = new JsonParser();
        JsonObject jsonObj = jsonParser.parse(catalogJson).getAsJsonObject();

        JsonArray strings = jsonObj.getAsJsonArray("strings");
        JsonObject items = jsonObj.getAsJsonObject("items");
        JsonArray tree = jsonObj.getAsJsonArray("tree");

        return Catalog.builder()
                .nodes(buildTree(tree, items, strings))
                .build();
    }

    /**
     * Works depth first: children are built before their parent Item, so each Item receives its
     * finished child list. Output order follows the tree array. If a node's r is absent from
     * items, getAsJsonObject returns null and createItem throws.
     */
    private List<Item> buildTree(JsonArray nodes, JsonObject items, JsonArray strings) throws JSONException {
        List<Item> itemNodes = new ArrayList<>();

        for (int i = 0; i < nodes.size(); i++) {
            JsonObject curNode = nodes.get(i).getAsJsonObject();

            String nodeId = curNode.get("r").getAsString();
            JsonArray children = curNode.getAsJsonArray("c");
            // A missing or empty c gives the shared immutable empty list instead of recursing.
            List<Item> childNodes = (children == null || children.size() == 0) ?
                    Collections.<Item>emptyList() : buildTree(children, items, strings);

            itemNodes.add(createItem(nodeId, items.getAsJsonObject(nodeId), strings,
                    childNodes));
        }

        return itemNodes;
    }

    private Item createItem(String itemId, JsonObject itemJsonObj, JsonArray strings, List<Item> childNodes) throws JSONException {
        // n is an index into strings, and an index past the end of the table throws
        // IndexOutOfBoundsException.
        String name = strings.get(itemJsonObj.get("n").getAsInt()).getAsString();
        int type = Item.typeFromString(itemJsonObj.get("t").getAsString());
        boolean isOos = GsonUtils.optBoolean(itemJsonObj, "oos", false);
        BigDecimal price = GsonUtils.optBigDecimal(itemJsonObj, "p", null);
        String url = GsonUtils.optString(itemJsonObj, "u", null);
        Restrictions restrictions = null;
        List<Item> nodes = childNodes;

        if (type == 2) {
            restrictions = createItemRestrictions(itemJsonObj);

            // Only direct children are marked, and grandchildren keep their own flags. A new list
            // is built, so childNodes itself is left unchanged.
            if (isOos) {
                nodes = new ArrayList<>();

                for (int i = 0; i < childNodes.size(); i++) {
                    nodes.add(setItemOutOfStock(childNodes.get(i)));
                }
            }
        }

        // e also indexes the strings table, and an empty description string is stored as null.
        String desc = strings.get(itemJsonObj.get("e").getAsInt()).getAsString();
        desc = TextUtils.isEmpty(desc) ? null : desc;

        // Long.valueOf throws NumberFormatException if the node's r value is not numeric.
        return Item.builder()
                .id(Long.valueOf(itemId))
                .type(type)
                .name(name)
                .description(desc)
                .price(price)
                .photoUrl(url)
                .restrictions(restrictions)
                .calories(GsonUtils.optString(itemJsonObj, "cal"))
                .nodes(nodes)
                .discountIds(extractDiscounts(itemJsonObj))
                .isOos(isOos)
                .itemPathIndex(-1)
                .itemCategoryIndex(-1)
                .isMeal(GsonUtils.optBoolean(itemJsonObj, "i_m"))
                .build();
    }

    private Item setItemOutOfStock(Item item) {
        return item.toBuilder()
                .isOos(true)
                .build();
    }

    /**
     * The HashSet drops duplicate ids in d, so the returned order may differ from the JSON; for
     * example, [5, 3, 5] yields two ids. A missing or empty d returns the immutable empty list.
     */
    private List<Long> extractDiscounts(JsonObject itemJson) {
        JsonArray discArr = itemJson.getAsJsonArray("d");

        if (discArr == null || discArr.size() == 0) {
            return Collections.emptyList();
        } else {
            Set<Long> discounts = new HashSet<>();

            for (int i = 0; i < discArr.size(); i++) {
                discounts.add(discArr.get(i).getAsLong());
            }

            return new ArrayList<>(discounts);
        }
    }

    /**
     * Reads n and x from the z object, each with 0 as the fallback value.
     */
    private Restrictions createItemRestrictions(JsonObject itemJsonObj) throws JSONException {
        JsonObject restrictionsObj = itemJsonObj.getAsJsonObject("z");

        int numReqs = GsonUtils.optInt(restrictionsObj, "n", 0);
        int numReqMods = GsonUtils.optInt(restrictionsObj, "x", 0);

        return new Restrictions(
                numReqs,
                numReqMods
        );
    }
}
