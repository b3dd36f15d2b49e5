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
		// Closes the message window. Returning false leaves the long press unconsumed.
		pushUi.finish();
		return false;
	}

}
