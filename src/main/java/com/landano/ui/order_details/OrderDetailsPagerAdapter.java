/*
 * Backs the ViewPager with a list of titled pages, each building its own fragment on demand. Until
 * setPages is called the list is empty and getCount is 0. FragmentPagerAdapter calls getItem only
 * when it has no fragment for that position yet.
 */
package com.landano.ui.order_details;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.Collections;
import java.util.List;

public class OrderDetailsPagerAdapter extends FragmentPagerAdapter {

	private List<Page> pages = Collections.emptyList();

	abstract static class Page {

		final String title;

		Page(String title) {
			this.title = title;
		}

		public String title() {
			return title;
		}

		abstract Fragment createFragment();
	}

	public OrderDetailsPagerAdapter(final FragmentManager fm) {
		super(fm);
	}

	@Override public Fragment getItem(int position) {
		return pages.get(position).createFragment();
	}

	@Override public CharSequence getPageTitle(int position) {
		return pages.get(position).title();
	}

	@Override public int getCount() {
		return pages.size();
	}

	void setPages(List<Page> pages) {
		// Keeps the caller's list rather than a copy; the notification makes the pager re-query
		// the count and titles.
		this.pages = pages;
		notifyDataSetChanged();
	}
}
