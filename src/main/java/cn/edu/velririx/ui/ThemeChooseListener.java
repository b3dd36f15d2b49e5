/*
 * Opens the theme chooser from the settings tab.
 */
package cn.edu.velririx.ui;

import android.content.Intent;
import android.view.View;

class ThemeChooseListener implements View.OnClickListener {
	final SettingTabUi	settingTab;

	ThemeChooseListener(SettingTabUi settingTab) {
		this.settingTab = settingTab;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(settingTab, SettingThemeChooseUi.class);
		// Request code 0 sends the chooser's result back to settingTab's onActivityResult.
		settingTab.startActivityForResult(intent, 0);
	}

}
