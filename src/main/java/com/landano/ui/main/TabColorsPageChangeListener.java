/*
 * Recolors the tab strip, app bar, collapsing toolbar scrim and status bar as the user swipes
 * between ViewPager pages. While a swipe is in progress, onPageScrolled blends the current page's
 * colors with the next page's colors by the scroll offset. onPageSelected records the chosen page,
 * and when scrolling goes idle the exact colors of that page are applied.
 */
package com.landano.ui.main;

import android.animation.ArgbEvaluator;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Window;

public class TabColorsPageChangeListener implements ViewPager.OnPageChangeListener {

  private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
  private final Window window;
  private final DrawerLayout drawerLayout;
  private final TabLayout tabs;
  private final AppBarLayout appbar;
  private final CollapsingToolbarLayout collapsingToolbarLayout;
  /**
   * One entry per page, indexed by pager position. There must be at least as many entries as
   * pages, or lookups throw ArrayIndexOutOfBoundsException.
   */
  private final ThemeColor[] colors;

  /**
   * Starts at 0 until the first onPageSelected call, so an idle state before any selection uses
   * the first page's colors.
   */
  private int currentPosition;

  public TabColorsPageChangeListener(
      Window window,
      DrawerLayout drawerLayout,
      TabLayout tabs,
      AppBarLayout appbar,
      CollapsingToolbarLayout toolbarLayout,
      ThemeColor... colors) {

    this.window = window;
    this.drawerLayout = drawerLayout;
    this.tabs = tabs;
    this.appbar = appbar;
    this.collapsingToolbarLayout = toolbarLayout;
    this.colors = colors;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Worked example: at position 0 with offset 0.25, the color is a quarter of the way from
    // colors[0] to colors[1]. On the last page, the modulo wraps the "next" index to 0 instead of
    // running past the array.
    int actionBarColor =
        (int)
            argbEvaluator.evaluate(
                positionOffset,
                colors[position].actionBar,
                colors[(position + 1) % colors.length].actionBar);
    colorize(actionBarColor);

    int statusBarColor =
        (int)
            argbEvaluator.evaluate(
                positionOffset,
                colors[position].statusBar,
                colors[(position + 1) % colors.length].statusBar);
    colorizeStatus(statusBarColor);
  }

  @Override
  public void onPageSelected(int position) {
    currentPosition = position;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    // Snapping to the selected page on idle makes the final color exactly that page's, whatever
    // offset the last scroll callback reported.
    if (state == ViewPager.SCROLL_STATE_IDLE) {
      colorize(colors[currentPosition].actionBar);
      colorizeStatus(colors[currentPosition].statusBar);
    }
  }

  private void colorizeStatus(int color) {
    // Window.setStatusBarColor exists only from API 21 (Lollipop). On older devices only the tabs
    // and app bar change color.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      window.setStatusBarColor(color);
    }
  }

  private void colorize(int color) {
    tabs.setBackgroundColor(color);
    appbar.setBackgroundColor(color);
    // The content scrim is the color the collapsing toolbar shows once collapsed, so it has to
    // follow the tab color to stay consistent.
    collapsingToolbarLayout.setContentScrimColor(color);
  }

  public static class ThemeColor {

    private final int actionBar;
    private final int statusBar;

    public ThemeColor(int actionBarColor, int statusBarColor) {
      this.actionBar = actionBarColor;
      this.statusBar = statusBarColor;
    }
  }
}
