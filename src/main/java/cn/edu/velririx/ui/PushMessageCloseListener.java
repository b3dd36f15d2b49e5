/*
 * A short tap on the push message's close button only shows a hint; a long press is what closes
 * the window.
 */
package cn.edu.velririx.ui;

import android.view.View;

import cn.edu.velririx.component.ToastUtil;

/**
 * 推送消息中的关闭按钮
 */
class PushMessageCloseListener implements View.OnClickListener {
	final ShowPushMessageUi	pushUi;

	PushMessageCloseListener(ShowPushMessageUi pushUi) {
		this.pushUi = pushUi;
	}

	@Override
	public void onClick(View v) {
		ToastUtil.show(pushUi, "长点击关闭窗口");
	}

}
