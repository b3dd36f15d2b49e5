/*
 * Opens the help list screen from the settings tab by starting SettingUseHelpUi with an explicit
 * intent.
 */
package cn.edu.velririx.ui;

import android.content.Intent;
import android.view.View;

class UseHelpListener implements View.OnClickListener {
	final SettingTabUi	settingTab;

	UseHelpListener(SettingTabUi settingTab) {
		this.settingTab = settingTab;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(settingTab, SettingUseHelpUi.class);
		settingTab.startActivity(intent);
	}

}
