/*
 * Clears the hint of HomeTabUi's student ID field while it has focus and restores the fixed hint
 * text when focus leaves.
 */
package cn.edu.velririx.ui;

import android.view.View;

/**
 * 学号框得到焦点时去掉提示，失去焦点时恢复
 */
class AccountFocusListener implements View.OnFocusChangeListener {
	final HomeTabUi owner;

	AccountFocusListener(HomeTabUi owner) {
		this.owner = owner;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		owner.studentIdEdit.setHint(hasFocus ? "" : "注意学号位数");
	}
}
