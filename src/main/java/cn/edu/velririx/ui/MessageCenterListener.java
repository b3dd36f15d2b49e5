/*
 * Opens the message center screen from the settings tab by starting SettingMessageCenterUi with an
 * explicit intent.
 */
package cn.edu.velririx.ui;

import android.content.Intent;
import android.view.View;

class MessageCenterListener implements View.OnClickListener {
	final SettingTabUi	settingTab;

	MessageCenterListener(SettingTabUi settingTab) {
		this.settingTab = settingTab;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(settingTab, SettingMessageCenterUi.class);
		settingTab.startActivity(intent);
	}

}
