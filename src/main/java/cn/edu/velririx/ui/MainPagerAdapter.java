/*
 * Pager adapter that serves a fixed list of prebuilt page views to a ViewPager. Each position's
 * view is added to the pager when the page is instantiated and removed when it is destroyed. The
 * same view object is returned as the page key.
 */
package cn.edu.velririx.ui;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class MainPagerAdapter extends PagerAdapter {

	final MainUi activity;
	/**
	 * Holds View objects; every element is cast to View on add and remove, so any other type fails
	 * at that cast.
	 */
	public List pages;

	public MainPagerAdapter(MainUi mainUi, List pages) {
		activity = mainUi;
		this.pages = pages;
	}

	@Override
	public int getCount() {
		// Return the number of pages in the Pager
		return pages.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// Add the view for this page to the container
		((ViewPager) container).addView((View) pages.get(position), 0);
		return pages.get(position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		// Remove the view from container
		((ViewPager) container).removeView((View) pages.get(position));
	}

	@Override
	public boolean isViewFromObject(View container, Object object) {
		// instantiateItem returns the view itself as its key, so a page matches only when it is
		// that same view.
		return container == object;
	}

	@Override
	public void startUpdate(View container) {
	}

	@Override
	public void finishUpdate(View container) {
	}
	
	@Override
	public Parcelable saveState() {
		// Returning null saves no adapter state, and restoreState below ignores whatever it is
		// given.
		return null;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}
}
