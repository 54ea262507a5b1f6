/*
 * Two-page fragment adapter for the shop detail pager: titles are read from string resources at
 * construction, the page count is the length of the title array, and getItem builds a fresh
 * fragment for index 0 or 1 and throws for any other.
 */
package com.landano.ui.shop_detail;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.landano.R;
import com.landano.ui.catalog.segment.CatalogSegmentFragment;
import com.landano.ui.recos.RecosFragment;

import java.util.Collections;

public class ShopDetailAdapter extends FragmentPagerAdapter {

  public static final int INDEX_RECOS = 0;
  public static final int INDEX_MENU = 1;
  /**
   * Sized from the highest index, INDEX_MENU + 1 = 2, so getCount follows the indexes.
   */
  private final String[] titles = new String[ShopDetailAdapter.INDEX_MENU + 1];

  public ShopDetailAdapter(Context context, FragmentManager fm) {
    super(fm);
    titles[INDEX_RECOS] = context.getString(R.string.shop_detail_tab_recos);
    titles[INDEX_MENU] = context.getString(R.string.shop_detail_tab_menu);
  }

  @Override public Fragment getItem(int position) {
    switch (position) {
      case INDEX_RECOS:
        return RecosFragment.newInstance();
      case INDEX_MENU:
        // FragmentPagerAdapter calls getItem only when its manager has no fragment for that
        // position yet; the menu page starts from an empty list.
        return CatalogSegmentFragment.newInstance(Collections.emptyList());
      default:
        throw new IllegalStateException("Invalid controller position '" + position + "'.");
    }
  }

  @Override public int getCount() {
    return titles.length;
  }

  @Override public CharSequence getPageTitle(int position) {
    return titles[position];
  }
}
