/*
 * Tap listener that opens the mail search screen and finishes the mailbox screen, replacing one
 * with the other.
 */
package cn.edu.velririx.ui;

import android.content.Intent;
import android.view.View;

class MailBoxSearchRedirectListener implements View.OnClickListener {

	final MailBoxHandler handler;

	MailBoxSearchRedirectListener(MailBoxHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		Intent mailBoxIntent = new Intent(handler.mailBoxUi, PresidentMailBoxSearchUi.class);
		handler.mailBoxUi.startActivity(mailBoxIntent);
		handler.mailBoxUi.finish();
	}
}
