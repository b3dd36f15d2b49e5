/*
 * Hands a tap on the login button to HomeTabUi.attemptLogin; the listener holds no state of its
 * own.
 */
package cn.edu.velririx.ui;

import android.view.View;

/**
 * 登录按钮
 */
class HomeTabLoginClickListener implements View.OnClickListener {
	final HomeTabUi owner;

	HomeTabLoginClickListener(HomeTabUi owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.attemptLogin();
	}
}
