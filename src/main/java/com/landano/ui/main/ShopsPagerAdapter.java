/*
 * Supplies the main screen's ViewPager pages: a pickup shop list, a delivery shop list and, when
 * enabled, a taps list. Each page is a plain View that is created on demand, added to the
 * container, and used as its own key. The page count switches between two and three through
 * toggleTaps.
 */
package com.landano.ui.main;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.landano.di.PerActivity;
import com.landano.ui.shop_list.ShopListLayout;
import com.landano.ui.taps.TapListLayout;

import javax.inject.Inject;
import javax.inject.Provider;

import landano.api.model.ServiceType;

@PerActivity
public class ShopsPagerAdapter extends PagerAdapter {

  /**
   * Page count when the taps page is hidden. It must equal the number of positions below
   * TAPS_POSITION.
   */
  public static final int NUMBER_OF_PAGES_WITHOUT_TAPS = 2;
  public static final int NUMBER_OF_PAGES_WITH_TAPS = 3;

  public static final int PICKUP_SHOPS_POSITION = 0;
  public static final int DELIVERY_SHOPS_POSITION = 1;
  public static final int TAPS_POSITION = 2;

  private final Activity activity;
  private final Provider<TapListLayout> tapListProvider;

  /**
   * Starts false, so the pager initially shows only pickup and delivery.
   */
  private boolean tapsAvailable = false;

  @Inject
  public ShopsPagerAdapter(Activity activity, Provider<TapListLayout> tapListProvider) {
    this.activity = activity;
    this.tapListProvider = tapListProvider;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    final View view = viewForPosition(position);
    container.addView(view);
    return view;
  }

  private View viewForPosition(int position) {
    switch (position) {
      case PICKUP_SHOPS_POSITION:
        // A new shop list layout is built every time the pager instantiates this position.
        return new ShopListLayout(activity, ServiceType.PICKUP);
      case DELIVERY_SHOPS_POSITION:
        return new ShopListLayout(activity, ServiceType.DELIVERY);
      case TAPS_POSITION:
        // Whether this gives a fresh TapListLayout on each call depends on how the provider is
        // scoped.
        return tapListProvider.get();
      default:
        // Any position outside 0 to 2 fails fast instead of producing a blank page.
        throw new IndexOutOfBoundsException("Unknown view for position " + position);
    }
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    // For example, with taps on the count is 3, and the pager may instantiate position 2.
    return tapsAvailable ? NUMBER_OF_PAGES_WITH_TAPS : NUMBER_OF_PAGES_WITHOUT_TAPS;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  /**
   * notifyDataSetChanged makes the pager re-read getCount. getItemPosition is not overridden, so
   * the default POSITION_UNCHANGED applies and existing pages are kept.
   */
  public void toggleTaps(boolean tapsEnabled) {
    this.tapsAvailable = tapsEnabled;
    notifyDataSetChanged();
  }
}
