/*
 * Button listener for the server-error dialog in XiaoLiRefreshHandler; it takes no action, so
 * pressing the button only closes the dialog.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

/**
 * 服务器配置错误弹窗的关闭监听
 */
class ServerErrorDismissListener implements DialogInterface.OnClickListener {
	final XiaoLiRefreshHandler	handler;

	ServerErrorDismissListener(XiaoLiRefreshHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
