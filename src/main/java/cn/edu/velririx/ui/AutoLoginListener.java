/*
 * Keeps the auto-login setting in step across tabs: on each click it saves the settings checkbox
 * state under "autologin" and mirrors that state onto the home tab's checkbox.
 */
package cn.edu.velririx.ui;

import android.view.View;

class AutoLoginListener implements View.OnClickListener {
	final SettingTabUi	settingTab;

	AutoLoginListener(SettingTabUi settingTab) {
		this.settingTab = settingTab;
	}

	@Override
	public void onClick(View v) {
		if (SettingTabUi.autoLoginBox.isChecked()) {
			settingTab.preferencesEditor.putBoolean("autologin", true).commit();
			HomeTabUi.autoLoginCheckBox.setChecked(true);
		}
		else {
			settingTab.preferencesEditor.putBoolean("autologin", false).commit();
			HomeTabUi.autoLoginCheckBox.setChecked(false);
		}
	}

}
