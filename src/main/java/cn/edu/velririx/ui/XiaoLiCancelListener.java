/*
 * Clears xiaoliUi.isRefreshing when the dialog it is attached to is cancelled, for example with
 * the back key.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

/**
 * 取消刷新的监听
 */
class XiaoLiCancelListener implements DialogInterface.OnCancelListener {
	final XiaoLiUi	xiaoliUi;

	XiaoLiCancelListener(XiaoLiUi xiaoliUi) {
		this.xiaoliUi = xiaoliUi;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		xiaoliUi.isRefreshing = false;
	}

}
