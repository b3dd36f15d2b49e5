/*
 * Refreshes the school calendar off the UI thread through fetchUpdate. It reports to updateHandler
 * 0 on success, -1 for a network failure, -2 for an encoding failure and -3 for a server
 * configuration failure, but only while isRefreshing is true. Any other exception ends the thread
 * without a message. isRefreshing is set to true when the thread ends.
 */
package cn.edu.velririx.ui;

import cn.edu.velririx.exception.NetworkException;
import cn.edu.velririx.exception.ServerConfigException;

import java.io.UnsupportedEncodingException;

/**
 * 从服务器刷新校历
 */
class XiaoLiRefreshThread extends Thread {

	final XiaoLiUi xiaoliUi;

	XiaoLiRefreshThread(XiaoLiUi xiaoliUi) {
		this.xiaoliUi = xiaoliUi;
	}

	@Override
	public void run() {
		try {
			xiaoliUi.fetchUpdate();
			if (xiaoliUi.isRefreshing) {
				xiaoliUi.updateHandler.sendEmptyMessage(0);
			}
		} catch (NetworkException e) {
			if (xiaoliUi.isRefreshing) {
				xiaoliUi.updateHandler.sendEmptyMessage(-1);
			}
		} catch (UnsupportedEncodingException e) {
			if (xiaoliUi.isRefreshing) {
				xiaoliUi.updateHandler.sendEmptyMessage(-2);
			}
		} catch (ServerConfigException e) {
			if (xiaoliUi.isRefreshing) {
				xiaoliUi.updateHandler.sendEmptyMessage(-3);
			}
		} finally {
			xiaoliUi.isRefreshing = true;
		}
	}
}
