/*
 * Deletes one stored message through DbManager, keyed by studentId, userId and the value passed as
 * message, then posts 0 so SendMessageHandler reloads and redraws the list.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

import cn.edu.velririx.component.ToastUtil;
import cn.edu.velririx.database.DbManager;

class DeleteMessageClickListener implements DialogInterface.OnClickListener {

	/**
	 * MessageLongClickListener passes the row's timestamp here, not its text.
	 */
	DeleteMessageClickListener(MessageLongClickListener owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	public void onClick(DialogInterface dialog, int which) {
		DbManager db = new DbManager(owner.ui);
		db.deleteMessage(owner.ui.studentId, message, owner.ui.userId);
		db.close();
		ToastUtil.show(owner.ui, "");
		owner.ui.handler.sendEmptyMessage(0);
	}

	final MessageLongClickListener owner;
	private final String message;
}
