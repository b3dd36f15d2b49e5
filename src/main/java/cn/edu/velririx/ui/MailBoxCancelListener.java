/*
 * Handles the user cancelling the mail progress box, and the result depends on the screen's load
 * flags. A cancel during the first title load swaps this screen for the search screen. A later
 * cancel clears canLoad so the running letter load posts nothing.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 加载信件时进度框被取消的处理
 * 
 */
class MailBoxCancelListener implements DialogInterface.OnCancelListener {

	final PresidentMailBoxUi mailBoxUi;

	MailBoxCancelListener(PresidentMailBoxUi mailBoxUi) {
		this.mailBoxUi = mailBoxUi;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// 首次加载时被取消则启动信件检索界面
		if (mailBoxUi.firstLoad) {
			// Cleared before leaving, so MailBoxLoadThread sees the first load as over and posts
			// neither the list nor the error.
			mailBoxUi.firstLoad = false;
			Intent mailBox = new Intent(mailBoxUi, PresidentMailBoxSearchUi.class);
			mailBoxUi.startActivity(mailBox);
			mailBoxUi.finish();
		} else if (mailBoxUi.canLoad) {
			// MailBoxItemLoadThread checks this before posting and sets it back to true when it
			// ends.
			mailBoxUi.canLoad = false;
		}
	}
}
