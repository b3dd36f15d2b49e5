/*
 * Validates the typed message and starts sending it.
 */
package cn.edu.velririx.ui;

import android.view.View;

import cn.edu.velririx.component.ToastUtil;
import cn.edu.velririx.crypto.StringScrambler;

class SendButtonClickListener implements View.OnClickListener {

	SendButtonClickListener(SendMessageUi ui) {
		this.ui = ui;
	}

	public void onClick(View v) {
		ui.message = ui.messageEdit.getText().toString().trim();
		if (ui.message.length() == 0) {
			ToastUtil.show(ui, "");
		} else {
			ui.progressDialog.show();
			// ui.message now holds the scrambled text; the worker sends it and SendMessageHandler
			// later stores that same scrambled value.
			ui.message = StringScrambler.scrambleEncode(ui.message);
			new SendMessageRequestThread(this).start();
		}
	}
	/** 所在Activity */
	final SendMessageUi ui;
}
