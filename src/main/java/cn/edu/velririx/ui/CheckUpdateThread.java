/*
 * Runs the update check off the main thread and turns its outcome into a message code for
 * updateHandler.
 */
package cn.edu.velririx.ui;

import java.io.UnsupportedEncodingException;

import cn.edu.velririx.exception.NetworkException;
import cn.edu.velririx.exception.ServerConfigException;

/**
 * 检测版本线程类
 */
class CheckUpdateThread extends Thread {


	CheckUpdateThread(CheckUpdateClickListener listener) {
		owner = listener;
	}

	@Override
	public void run() {
		try {
			owner.ui.checkUpdate();
			// updateState 0 posts 0 and any other value posts 1, which makes UpdateHandler offer
			// the download; the three caught exceptions post -1, -2 and -3 respectively.
			if (owner.ui.updateState == 0) {
				owner.ui.updateHandler.sendEmptyMessage(0);
			} else {
				owner.ui.updateHandler.sendEmptyMessage(1);
			}
		} catch (NetworkException e) {
			owner.ui.updateHandler.sendEmptyMessage(-1);
		} catch (ServerConfigException e) {
			owner.ui.updateHandler.sendEmptyMessage(-2);
		} catch (UnsupportedEncodingException e) {
			owner.ui.updateHandler.sendEmptyMessage(-3);
		}
	}

	/** 所在的监听事件 */
	final CheckUpdateClickListener owner;
}
