/*
 * Quits the app from the settings tab: it finishes the parent activity, clears the home tab's
 * logged-in flag, then ends the process.
 */
package cn.edu.velririx.ui;

import android.view.View;

/**
 * 退出程序
 */
class ExitAppListener implements View.OnClickListener {
	final SettingTabUi	settingTab;
	ExitAppListener(SettingTabUi settingTab){
		this.settingTab = settingTab;
}

	@Override
	public void onClick(View v) {
		settingTab.getParent().finish();
		HomeTabUi.isLoggedIn = false;
		System.exit(0);
	}
}
