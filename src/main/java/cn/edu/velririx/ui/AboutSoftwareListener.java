/*
 * Opens the about-software screen from the settings tab when the bound view is clicked, by
 * starting SettingAboutSoftwareUi with an explicit intent.
 */
package cn.edu.velririx.ui;

import android.content.Intent;
import android.view.View;

class AboutSoftwareListener implements View.OnClickListener {
	final SettingTabUi	settingTab;

	AboutSoftwareListener(SettingTabUi settingTab) {
		this.settingTab = settingTab;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(settingTab, SettingAboutSoftwareUi.class);
		settingTab.startActivity(intent);
	}
}
