/*
 * Maps each bottom radio button of MainUi to a page of tabPager: home 0, news 1, tools 2, store 3,
 * more 4. Any other checked id leaves the pager where it is.
 */
package cn.edu.velririx.ui;

import android.widget.RadioGroup;

import cn.edu.velririx.R;

class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {

	final MainUi owner;

	MainTabCheckListener(MainUi owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.home_tab:
				owner.tabPager.setCurrentItem(0);
				break;
			case R.id.news_tab:
				owner.tabPager.setCurrentItem(1);
				break;
			case R.id.tools_tab:
				owner.tabPager.setCurrentItem(2);
				break;
			case R.id.store_tab:
				owner.tabPager.setCurrentItem(3);
				break;
			case R.id.more_tab:
				owner.tabPager.setCurrentItem(4);
				break;
		}
	}
}
