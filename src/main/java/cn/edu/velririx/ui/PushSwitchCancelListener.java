/*
 * Cancel button of the push-off confirmation: it re-ticks the push switch, which the click had
 * already unticked, and leaves push running.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

class PushSwitchCancelListener implements DialogInterface.OnClickListener {
	final PushSwitchListener	pushSwitch;

	PushSwitchCancelListener(PushSwitchListener pushSwitch) {
		this.pushSwitch = pushSwitch;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SettingTabUi.pushSwitchBox.setChecked(true);
	}

}
