/*
 * On a long press of a message row, reads that message from ui.messages and offers copy, delete
 * and cancel buttons in one dialog.
 */
package cn.edu.velririx.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import cn.edu.velririx.util.VibrateUtil;

class MessageLongClickListener implements AdapterView.OnItemLongClickListener {

	MessageLongClickListener(SendMessageUi ui) {
		this.ui = ui;
	}

	public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		// Indexes follow the adapter's layout: position*3+1 is the content and +2 the time, so row
		// 1 reads entries 4 and 5.
		String timeStamp = (String) ui.messages.get(position * 3 + 2);
		String content = (String) ui.messages.get(position * 3 + 1);
		VibrateUtil.vibrate(ui);
		new AlertDialog.Builder(ui).setMessage("\u771f\u7684\u8981\u5220\u9664\u5417\uFF1F").setPositiveButton("",
				new CopyMessageClickListener(this, content)).setNeutralButton("",
				new DeleteMessageClickListener(this, timeStamp)).setNegativeButton("",
				new CancelMessageClickListener(this)).show();
		// Returning false leaves the long press unconsumed.
		return false;
	}
	/** 所在Activity */
	final SendMessageUi ui;
}
