/*
 * Turns push messaging on or off from the settings switch. Turning it on saves "jpush_switch" as
 * true and resumes push at once. Turning it off asks for confirmation, and the dialog's buttons
 * either stop push or restore the switch.
 */
package cn.edu.velririx.ui;

import android.app.AlertDialog;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送开关切换监听
 */
class PushSwitchListener implements View.OnClickListener {
	final SettingTabUi	settingTab;

	PushSwitchListener(SettingTabUi settingTab) {
		this.settingTab = settingTab;
	}

	@Override
	public void onClick(View v) {
		if (SettingTabUi.pushSwitchBox.isChecked()) {
			settingTab.preferencesEditor.putBoolean("jpush_switch", true).commit();
			JPushInterface.resumePush(settingTab.getApplicationContext());
		}
		else {
			// setCancelable(false) forces a button choice, so the switch does not stay unticked
			// while push keeps running.
			new AlertDialog.Builder(settingTab).setMessage(
					"消息推送占用内存很少，开启状态下你可以在第一时间接收到郑州大学的重要信息，当然这些消息您也可以在消息中心查看，确认要关闭嘛？").setPositiveButton(
					"依旧关闭", new PushSwitchOffConfirmListener(this)).setNegativeButton("取消",
					new PushSwitchCancelListener(this)).setCancelable(false).show();
		}
	}
}
