/*
 * Clears the password field's hint while the field has focus and restores the hint text when focus
 * leaves.
 */
package cn.edu.velririx.ui;

import android.view.View;

/**
 * 密码框得到焦点时去掉提示，失去焦点时恢复
 */
class PasswordFocusListener implements View.OnFocusChangeListener {
	final HomeTabUi owner;

	PasswordFocusListener(HomeTabUi owner) {
		this.owner = owner;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		owner.passwordEdit.setHint(hasFocus ? "" : "查成绩的密码");
	}
}
