/*
 * Shows the loading dialog and starts a CheckUpdateThread; UpdateHandler dismisses that dialog
 * once the thread posts its result.
 */
package cn.edu.velririx.ui;

import android.view.View;

/**
 * 检测更新按钮点击事件监听 - 绑定到 关于软件界面的检测更新
 */
class CheckUpdateClickListener implements View.OnClickListener {


	CheckUpdateClickListener(SettingAboutSoftwareUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.loadingDialog.show();
		new CheckUpdateThread(this).start();
	}
	/** 所在Activity */
	final SettingAboutSoftwareUi ui;
}
