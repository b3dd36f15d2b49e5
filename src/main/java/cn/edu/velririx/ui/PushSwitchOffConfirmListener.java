/*
 * Confirms turning push off: it saves "jpush_switch" as false and stops push through the
 * application context, leaving the switch unticked as the click left it.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

import cn.jpush.android.api.JPushInterface;

class PushSwitchOffConfirmListener implements DialogInterface.OnClickListener {
	final PushSwitchListener	pushSwitch;

	PushSwitchOffConfirmListener(PushSwitchListener pushSwitch) {
		this.pushSwitch = pushSwitch;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		pushSwitch.settingTab.preferencesEditor.putBoolean("jpush_switch", false).commit();
		JPushInterface.stopPush(pushSwitch.settingTab.getApplicationContext());
	}

}
