/*
 * Long-press listener that finishes the mailbox screen and returns false, so the long press is not
 * consumed.
 */
package cn.edu.velririx.ui;

import android.view.View;

class MailBoxLongClickFinishListener implements View.OnLongClickListener {

	final MailBoxHandler handler;

	MailBoxLongClickFinishListener(MailBoxHandler handler) {
		this.handler = handler;
	}

	@Override
	public boolean onLongClick(View v) {
		handler.mailBoxUi.finish();
		return false;
	}
}
