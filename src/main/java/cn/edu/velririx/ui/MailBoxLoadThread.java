/*
 * Loads the letter titles off the UI thread and posts 0 on success or -1 on a network error. It
 * posts only while firstLoad is set, which a cancel of the progress box clears.
 */
package cn.edu.velririx.ui;

import cn.edu.velririx.exception.NetworkException;

class MailBoxLoadThread extends Thread {

	final PresidentMailBoxUi mailBoxUi;

	MailBoxLoadThread(PresidentMailBoxUi mailBoxUi) {
		this.mailBoxUi = mailBoxUi;
	}

	public void run() {
		try {
			mailBoxUi.loadTitles();
			if (mailBoxUi.firstLoad) {
				mailBoxUi.handler.sendEmptyMessage(0);
			}
		} catch (NetworkException e) {
			if (mailBoxUi.firstLoad) {
				mailBoxUi.handler.sendEmptyMessage(-1);
			}
		} finally {
			// Cleared after every run, so later runs post nothing.
			mailBoxUi.firstLoad = false;
		}
	}
}
