/*
 * Runs ui.fetchBlackList on a worker thread and reports to listHandler: 0 on success and -1 on
 * NetworkException, each sent only while ui.isActive is set; isActive is cleared afterwards in
 * every case.
 */
package cn.edu.velririx.ui;

import cn.edu.velririx.exception.NetworkException;

/** 异步加载黑名单 */
class BlackListLoadThread extends Thread {

	BlackListLoadThread(BlackListUi ui) {
		this.ui = ui;
	}

	@Override
	public void run() {
		try {
			ui.fetchBlackList();
			if (ui.isActive) {
				ui.listHandler.sendEmptyMessage(0);
			}
		} catch (NetworkException e) {
			if (ui.isActive) {
				ui.listHandler.sendEmptyMessage(-1);
			}
		} finally {
			ui.isActive = false;
		}
	}
	/** 所在Activity */
	final BlackListUi ui;
}
