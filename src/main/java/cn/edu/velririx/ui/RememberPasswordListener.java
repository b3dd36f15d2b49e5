/*
 * Keeps the remember-password setting in step across tabs: on each click it saves the settings
 * checkbox state under "rememberpassword" and mirrors that state onto the home tab's remember
 * checkbox.
 */
package cn.edu.velririx.ui;

import android.view.View;

/**
 * 记住密码切换监听
 */
class RememberPasswordListener implements View.OnClickListener {
	final SettingTabUi	settingTab;

	RememberPasswordListener(SettingTabUi settingTab) {
		this.settingTab = settingTab;
	}

	@Override
	public void onClick(View v) {
		if (SettingTabUi.rememberPasswordBox.isChecked()) {
			settingTab.preferencesEditor.putBoolean("rememberpassword", true).commit();
			HomeTabUi.rememberCheckBox.setChecked(true);
		}
		else {
			settingTab.preferencesEditor.putBoolean("rememberpassword", false).commit();
			HomeTabUi.rememberCheckBox.setChecked(false);
		}
	}
}
