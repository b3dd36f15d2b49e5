/*
 * Saves the settings no-picture checkbox state under "nopic" on each click.
 */
package cn.edu.velririx.ui;

import android.view.View;

class NoPicListener implements View.OnClickListener {
	final SettingTabUi	settingTab;

	NoPicListener(SettingTabUi settingTab) {
		this.settingTab = settingTab;
	}

	@Override
	public void onClick(View v) {
		if (SettingTabUi.noPicBox.isChecked()) {
			settingTab.preferencesEditor.putBoolean("nopic", true).commit();
		}
		else {
			settingTab.preferencesEditor.putBoolean("nopic", false).commit();
		}
		// Any click counts as a choice, so ToolsItemClickListener no longer shows the book-query
		// mode dialog.
		settingTab.preferencesEditor.putBoolean("hastelluser", true).commit();
	}

}
