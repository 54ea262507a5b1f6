/*
 * Pager adapter with one tab per top-level catalog item, titled by the item's name. Each page is a
 * segment fragment created from a one-element list holding its position.
 */
package com.landano.ui.catalog;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.landano.ui.catalog.segment.CatalogSegmentFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import landano.api.model.catalog.Item;

public class CategoriesPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Empty until init, so the pager starts with no pages.
     */
    private List<Item> items = Collections.emptyList();

    public CategoriesPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Pages are built from the position alone, which lets the state adapter recreate them
        // later.
        return CatalogSegmentFragment.newInstance(Collections.singletonList(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position)
                .name();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public void init(List<Item> items) {
        // Copies the list so later changes by the caller do not alter the page count, then
        // refreshes the pager.
        this.items = new ArrayList<>(items);
        this.notifyDataSetChanged();
    }

}
