/*
 * Loads one letter off the UI thread and posts code 1 or -1 to the mailbox handler. It posts only
 * while canLoad is still set, so a load the user cancelled is dropped quietly.
 */
package cn.edu.velririx.ui;

import cn.edu.velririx.exception.NetworkException;

class MailBoxItemLoadThread extends Thread {

	final MailBoxItemClickListener listener;
	private final String url;

	MailBoxItemLoadThread(MailBoxItemClickListener listener, String url) {
		this.listener = listener;
		this.url = url;
	}

	@Override
	public void run() {
		try {
			listener.mailBoxUi.loadContent(url);
			// canLoad is false here only if MailBoxCancelListener ran during the load.
			if (listener.mailBoxUi.canLoad) {
				listener.mailBoxUi.handler.sendEmptyMessage(1);
			}
		} catch (NetworkException e) {
			if (listener.mailBoxUi.canLoad) {
				listener.mailBoxUi.handler.sendEmptyMessage(-1);
			}
		} finally {
			// Restored whether the load worked, failed or was cancelled, so the next letter can
			// post again.
			listener.mailBoxUi.canLoad = true;
		}
	}
}
