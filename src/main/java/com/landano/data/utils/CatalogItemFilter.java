/*
 * Searches a catalog's two-level item tree by child name and flattens the result for display. Each
 * top-level category that has matching children adds a header entry, followed by wrappers for
 * those children. Matching is a case-insensitive substring test on child names, and category names
 * are never matched. Each matching child is rebuilt with its category index and its position
 * inside that category.
 */
package com.landano.data.utils;

import android.support.annotation.Nullable;

import com.landano.ui.catalog.segment.ItemWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import landano.api.model.catalog.Catalog;
import landano.api.model.catalog.Item;

public class CatalogItemFilter {

    @Inject
    public CatalogItemFilter() {
    }

    public List<ItemWrapper> filter(@Nullable CharSequence query, @Nullable Catalog catalog) {
        // Null input or an empty query returns null, not an empty list. A query of only spaces is
        // not empty and still runs the search.
        if (query == null || catalog == null || query.toString().isEmpty()) {
            return null;
        }

        return filter(catalog.nodes(), query);
    }

    private List<ItemWrapper> filter(List<Item> items, CharSequence constraint) {
        List<ItemWrapper> filteredItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            List<ItemWrapper> filteredCurrentItemNodes = filterCurrentItemNodesByQuery(items.get(i), i, constraint);
            // Categories with no matching children are skipped, so no header appears without items
            // under it.
            if (filteredCurrentItemNodes.size() > 0) {
                addHeader(items.get(i), filteredItems);
                filteredItems.addAll(filteredCurrentItemNodes);
            }
        }
        return filteredItems;
    }

    private void addHeader(Item item, List<ItemWrapper> filteredItems) {
        filteredItems.add(ItemWrapper.builder()
                .header(item.name())
                .item(item)
                .type(ItemWrapper.TYPE_HEADER)
                .build());
    }

    private List<ItemWrapper> filterCurrentItemNodesByQuery(final Item item, final int currentItemCategoryIndex, CharSequence constraint) {
        List<ItemWrapper> filteredItemNodes = new ArrayList<>();
        for (int j = 0; j < item.nodes().size(); j++) {
            // Both sides are lowercased, so the query "chi" matches a child named "Chicken Wrap".
            if (item.nodes().get(j).name().toLowerCase().contains(constraint.toString().toLowerCase())) {
                filteredItemNodes.add(toItemWrapper(duplicateItemWithPath(item.nodes().get(j), currentItemCategoryIndex, j)));
            }
        }
        return filteredItemNodes;
    }

    private ItemWrapper toItemWrapper(Item item) {
        return ItemWrapper.builder()
                .type(item.type() == 0 ? 0 : 1)
                .item(item)
                .build();
    }

    /**
     * Copies every field and adds the path. For example, the third child of the second category
     * gets categoryIndex 1 and itemIndex 2.
     */
    private Item duplicateItemWithPath(Item item, int categoryIndex, int itemIndex) {
        return Item.builder()
                .id(item.id())
                .type(item.type())
                .name(item.name())
                .description(item.description())
                .price(item.price())
                .photoUrl(item.photoUrl())
                .restrictions(item.restrictions())
                .calories(item.calories())
                .nodes(item.nodes())
                .discountIds(item.discountIds())
                .itemPathIndex(itemIndex)
                .itemCategoryIndex(categoryIndex)
                .isOos(item.isOos())
                .isMeal(item.isMeal())
                .build();
    }
}
