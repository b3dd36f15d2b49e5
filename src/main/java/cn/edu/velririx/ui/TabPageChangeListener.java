/*
 * Keeps the main screen's tab bar in step with the pager. On each page selection it calls
 * dispatchResume on the activity's manager, records the index as the current tab, refreshes that
 * tab's static adapter if one exists, and checks the matching radio button.
 */
package cn.edu.velririx.ui;

import android.support.v4.view.ViewPager;

import cn.edu.velririx.R;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final MainUi activity;
	
	public TabPageChangeListener(MainUi mainUi) {
		activity = mainUi;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageSelected(int position) {
		// Runs for every selection, before the per-tab work.
		activity.activityManager.dispatchResume();
		switch (position) {
			case 0:
				activity.currentTab = 0;
				// The tab adapters are static fields that may still be null, so each is checked
				// before it is notified.
				if (HomeTabUi.menuAdapter != null) {
					HomeTabUi.menuAdapter.notifyDataSetChanged();
				}
				activity.tabRadioGroup.check(R.id.home_tab);
				break;
				
			case 1:
				activity.currentTab = 1;
				if (NewsTabUi.adapter != null) {
					NewsTabUi.adapter.notifyDataSetChanged();
				}
				activity.tabRadioGroup.check(R.id.news_tab);
				break;
				
			case 2:
				activity.currentTab = 2;
				if (ToolsTabUi.adapter != null) {
					ToolsTabUi.adapter.notifyDataSetChanged();
				}
				activity.tabRadioGroup.check(R.id.tools_tab);
				break;
				
			case 3:
				activity.currentTab = 3;
				if (StoreTabUi.adapter != null) {
					StoreTabUi.adapter.notifyDataSetChanged();
				}
				activity.tabRadioGroup.check(R.id.store_tab);
				break;
				
			// The more tab has no adapter to refresh; positions outside 0 to 4 change nothing here
			// but still trigger dispatchResume.
			case 4:
				activity.currentTab = 4;
				activity.tabRadioGroup.check(R.id.more_tab);
				break;
			
		}

	}

}
