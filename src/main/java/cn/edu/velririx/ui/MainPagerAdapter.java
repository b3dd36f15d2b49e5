package cn.edu.velririx.ui;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class MainPagerAdapter extends android.support.v4.view.x {

	final MainUi activity;
	public List pages;

	public MainPagerAdapter(MainUi mainUi, List pages) {
		activity = mainUi;
		this.pages = pages;
	}

	@Override
	public int a() {
		// Return the number of pages in the Pager
		return pages.size();
	}

	@Override
	public Object a(View container, int position) {
		// Add the view for this page to the container
		((ViewPager) container).addView((View) pages.get(position), 0);
		return pages.get(position);
	}

	@Override
	public void a(View container, int position, Object object) {
		// Remove the view from container
		((ViewPager) container).removeView((View) pages.get(position));
	}

	@Override
	public boolean a(View container, Object object) {
		return container == object;
	}

	@Override
	public void a(View container) {
	}

	@Override
	public void b(View container) {
	}
	
	@Override
	public Parcelable b() {
		return null;
	}

	@Override
	public void a(Parcelable state, ClassLoader loader) {
	}
}
