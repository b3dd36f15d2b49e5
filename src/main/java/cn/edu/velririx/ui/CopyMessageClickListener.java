/*
 * Posts what 1 to the send screen's handler with the chosen message text under the "content" key,
 * so SendMessageHandler copies it to the clipboard and shows a toast on the main thread.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;

class CopyMessageClickListener implements DialogInterface.OnClickListener {

	CopyMessageClickListener(MessageLongClickListener owner, String content) {
		this.owner = owner;
		this.content = content;
	}

	public void onClick(DialogInterface dialog, int which) {
		Message msg = owner.ui.handler.obtainMessage();
		msg.what = 1;
		Bundle b = new Bundle();
		b.putString("content", content);
		msg.setData(b);
		owner.ui.handler.sendMessage(msg);
	}

	final MessageLongClickListener owner;
	private final String content;
}
