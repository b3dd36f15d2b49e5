/*
 * Applies results from SendMessageRequestThread and the list listeners on the main thread, then
 * dismisses the progress dialog if it is showing and the activity is not finishing.
 */
package cn.edu.velririx.ui;

import android.app.AlertDialog;
import android.os.Message;

import cn.edu.velririx.component.BaseHandler;
import cn.edu.velririx.component.ToastUtil;
import cn.edu.velririx.crypto.StringScrambler;
import cn.edu.velririx.database.DbManager;
import cn.edu.velririx.util.ClipboardUtil;
import cn.edu.velririx.util.VibrateUtil;

class SendMessageHandler extends BaseHandler {

	SendMessageHandler(SendMessageUi ui) {
		this.ui = ui;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		default:
			break;

		case -1:
			new AlertDialog.Builder(ui).setMessage("").setPositiveButton("",
					new DismissClickListener(this)).show();
			break;

		case -100:
			ToastUtil.show(ui, "");
			break;

		// Reloads messages and selects the last row, keeping the newest message in view.
		case 0:
			ui.loadMessages();
			ui.adapter.notifyDataSetChanged();
			ui.messageListView.setSelection(ui.messageListView.getAdapter().getCount() - 1);
			ui.messageEdit.requestFocus();
			break;

		// On success, clears the input, saves the sent message and reply with the scrambled
		// student name, then posts 0 to redraw the list.
		case 100:
			ToastUtil.show(ui, "");
			ui.messageEdit.setText("");
			DbManager db = new DbManager(ui);
			db.insertReceivedMessage(ui.studentId, StringScrambler.scrambleEncode(ui.studentName), ui.message,
					ui.reply, ui.userId);
			db.close();
			ui.handler.sendEmptyMessage(0);
			break;

		// Copies the text that CopyMessageClickListener placed under "content".
		case 1:
			VibrateUtil.vibrate(ui);
			ClipboardUtil.copyToClipboard(ui, msg.getData().getString("content"));
			ToastUtil.show(ui, "\u5DF2\u7ECF\u590D\u5236\u4FE1\u606F");
			break;
		}
		if (ui.progressDialog.isShowing() && !ui.isFinishing()) {
			ui.progressDialog.dismiss();
		}
	}

	final SendMessageUi ui;
}
