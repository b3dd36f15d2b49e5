/*
 * Applies the outcome of a calendar refresh on the UI thread, chosen by message code. Code 0 shows
 * the week of the semester, today's date with its lunar date, and the new notice text, then saves
 * the update time and content. Codes -1, -2 and -3 show a timeout, encoding or server error
 * dialog.
 */
package cn.edu.velririx.ui;

import android.app.AlertDialog;
import android.os.Message;

import cn.edu.velririx.component.BaseHandler;
import cn.edu.velririx.component.ToastUtil;

class XiaoLiRefreshHandler extends BaseHandler {
	final XiaoLiUi	xiaoliUi;

	XiaoLiRefreshHandler(XiaoLiUi xiaoliUi) {
		this.xiaoliUi = xiaoliUi;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Any other code shows nothing and only closes the progress dialog below.
		switch (msg.what) {
			case 0:
				xiaoliUi.timeText.setText(xiaoliUi.dateUtil.getWeekOfSemester(xiaoliUi.updateTime));
				xiaoliUi.versionText.setText(xiaoliUi.dateUtil.formatToday() + "  " + xiaoliUi.dateUtil.getLunarDate());
				xiaoliUi.noticeText.setText(xiaoliUi.updateContent);
				// Saving under "time" and "xiaoli" keeps the last successful refresh in
				// preferences; error codes leave these values unchanged.
				xiaoliUi.preferences.edit().putString("time", xiaoliUi.updateTime).commit();
				xiaoliUi.preferences.edit().putString("xiaoli", xiaoliUi.updateContent).commit();
				ToastUtil.show(xiaoliUi, "刷新成功");
				break;
			case -1:
				new AlertDialog.Builder(xiaoliUi).setMessage("网络超时，请稍候再试").setPositiveButton("关闭",
						new TimeoutDismissListener(this)).show();
				break;
			case -2:
				new AlertDialog.Builder(xiaoliUi).setMessage("编码错误，无法解析").setPositiveButton("关闭",
						new EncodingErrorDismissListener(this)).show();
				break;

			case -3:
				new AlertDialog.Builder(xiaoliUi).setMessage("服务器配置错误，请稍侯重试").setPositiveButton("关闭",
						new ServerErrorDismissListener(this)).show();
				break;
		}
		// 数据更新完毕，关闭Dialog
		// For every message code, so the progress dialog closes on success and on each error,
		// unless the user has left the screen.
		if (xiaoliUi.progressDialog.isShowing() && !xiaoliUi.isFinishing()) {
			xiaoliUi.progressDialog.dismiss();
		}

	}

}
