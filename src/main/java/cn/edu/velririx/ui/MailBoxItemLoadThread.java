package cn.edu.velririx.ui;

import cn.edu.velririx.exception.NetworkException;

class MailBoxItemLoadThread extends Thread {

	final MailBoxItemClickListener listener;
	private final String mailId;

	MailBoxItemLoadThread(MailBoxItemClickListener listener, String mailId) {
		this.listener = listener;
		this.mailId = mailId;
	}

	@Override
	public void run() {
		try {
			listener.mailBoxUi.loadContent(mailId);
			if (listener.mailBoxUi.canLoad) {
				listener.mailBoxUi.handler.sendEmptyMessage(1);
			}
		} catch (NetworkException e) {
			if (listener.mailBoxUi.canLoad) {
				listener.mailBoxUi.handler.sendEmptyMessage(-1);
			}
		} finally {
			listener.mailBoxUi.canLoad = true;
		}
	}
}
