/*
 * Button listener for the timeout dialog in XiaoLiRefreshHandler; it takes no action, so pressing
 * the button only closes the dialog.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

/**
 * 网络超时弹窗的关闭监听
 */
class TimeoutDismissListener implements DialogInterface.OnClickListener {
	final XiaoLiRefreshHandler	handler;

	TimeoutDismissListener(XiaoLiRefreshHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
