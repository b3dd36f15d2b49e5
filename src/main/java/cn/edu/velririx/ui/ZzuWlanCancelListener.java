/*
 * Cancelling the progress dialog clears isRunning, which WifiConnectThread checks before it posts
 * any result to loginHandler.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

/**
 * 进度框被取消时，不再显示正在进行的连接或登录的结果
 */
class ZzuWlanCancelListener implements DialogInterface.OnCancelListener {

	final ZzuWlanLoginUi wlanUi;

	ZzuWlanCancelListener(ZzuWlanLoginUi wlanUi) {
		this.wlanUi = wlanUi;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		wlanUi.isRunning = false;
	}
}
