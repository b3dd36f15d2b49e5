package cn.edu.velririx.ui;

import android.view.View;

/**
 * 登录按钮
 */
class HomeTabRefreshClickListener implements View.OnClickListener {
	final HomeTabUi owner;

	HomeTabRefreshClickListener(HomeTabUi owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.attemptLogin();
	}
}
