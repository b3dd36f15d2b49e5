/*
 * Dialog button listener that finishes the mailbox screen held by the given MailBoxHandler.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

class MailBoxExitListener implements DialogInterface.OnClickListener {

	final MailBoxHandler handler;

	MailBoxExitListener(MailBoxHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.mailBoxUi.finish();
	}
}
