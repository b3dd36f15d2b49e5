/*
 * Ends a feedback submission: dismisses the loading dialog, shows a failure toast for what 0 or a
 * success toast for any other code, then always finishes the activity.
 */
package cn.edu.velririx.ui;

import android.os.Message;

import cn.edu.velririx.component.BaseHandler;
import cn.edu.velririx.component.ToastUtil;

/**
 * 建议反馈Handler类
 */
class SuggestHandler extends BaseHandler {


	SuggestHandler(SettingSuggestUi ui) {
		this.ui = ui;
	}

	@Override
	public void handleMessage(Message msg) {
		if (ui.loadingDialog.isShowing() && !ui.isFinishing()) {
			ui.loadingDialog.dismiss();
		}
		if (msg.what == 0) {
			ToastUtil.showLong(ui, "发送失败，您可以通过其他方式发送建议");
		} else {
			ToastUtil.showLong(ui, "您的建议发送成功,非常的感谢您");
		}
		ui.finish();
		super.handleMessage(msg);
	}

	/** 所在的Activity */
	final SettingSuggestUi ui;
}
