/*
 * Opens the feedback screen from the settings tab by starting SettingSuggestUi with an explicit
 * intent.
 */
package cn.edu.velririx.ui;

import android.content.Intent;
import android.view.View;

class SuggestOpenListener implements View.OnClickListener {
	final SettingTabUi	settingTab;

	SuggestOpenListener(SettingTabUi settingTab) {
		this.settingTab = settingTab;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(settingTab, SettingSuggestUi.class);
		settingTab.startActivity(intent);
	}

}
