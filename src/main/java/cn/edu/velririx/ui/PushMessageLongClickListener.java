package cn.edu.velririx.ui;

import android.view.View;

/**
 * 长按后关闭消息窗口
 */
class PushMessageLongClickListener implements View.OnLongClickListener {
	final ShowPushMessageUi	pushUi;

	PushMessageLongClickListener(ShowPushMessageUi pushUi) {
		this.pushUi = pushUi;
	}

	@Override
	public boolean onLongClick(View v) {
		// Closes the message window; the long press is consumed, so no tap follows it.
		pushUi.finish();
		return true;
	}

}
