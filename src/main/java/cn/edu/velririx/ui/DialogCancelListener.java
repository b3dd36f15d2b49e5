/*
 * Clears autoScroll when its dialog is cancelled, so SendMessageRequestThread then skips posting
 * success and short-reply results.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

/**
 * 对话框取消监听器
 */
class DialogCancelListener implements DialogInterface.OnCancelListener {


	DialogCancelListener(SendMessageUi ui) {
		this.ui = ui;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		ui.autoScroll = false;
	}
	/** 所在Activity */
	final SendMessageUi ui;
}
