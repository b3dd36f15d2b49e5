/*
 * Handles results from the score threads: -1 disables swiping and shows a failure toast, and 0
 * redraws the table. After either code, the progress dialog is dismissed if it is showing and the
 * activity is not finishing.
 */
package cn.edu.velririx.ui;

import android.os.Message;

import cn.edu.velririx.component.BaseHandler;
import cn.edu.velririx.component.ToastUtil;

class ScoreResultHandler extends BaseHandler {
	final MyScoreUi owner;

	ScoreResultHandler(MyScoreUi owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case -1:
			// 没有成绩可翻
			owner.touchEnabled = false;
			ToastUtil.show(owner, "获取成绩失败，请稍后重试");
			break;
		case 0:
			owner.refreshView();
			break;
		}
		if (owner.progressDialog.isShowing() && !owner.isFinishing()) {
			owner.progressDialog.dismiss();
		}
	}
}
