/*
 * Shows the result of an update check on the main thread, then dismisses the loading dialog if it
 * is showing and the activity is not finishing.
 */
package cn.edu.velririx.ui;

import android.app.AlertDialog;
import android.os.Message;

import cn.edu.velririx.component.BaseHandler;
import cn.edu.velririx.component.Dialogs;

class UpdateHandler extends BaseHandler {

	UpdateHandler(SettingAboutSoftwareUi ui) {
		this.ui = ui;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Codes -3 to -1 are CheckUpdateThread's failures and 0 is its result when updateState is
		// 0; each is shown as a message dialog.
		case -3:
			Dialogs.showMessageDialog(ui, "", "");
			break;

		case -2:
			Dialogs.showMessageDialog(ui, "", "");
			break;

		case -1:
			Dialogs.showMessageDialog(ui, "", "");
			break;

		case 0:
			Dialogs.showMessageDialog(ui, "", "");
			break;

		// Code 1 shows ui.updateContent and offers to start the download service or cancel.
		case 1:
			new AlertDialog.Builder(ui).setTitle("").setMessage(String.valueOf(ui.updateContent)).setPositiveButton("",
					new StartDownloadClickListener(this)).setNegativeButton("", new CancelDownloadClickListener(this)).show();
			break;
		}
		if (ui.loadingDialog.isShowing() && !ui.isFinishing()) {
			ui.loadingDialog.dismiss();
		}
		super.handleMessage(msg);
	}
	/** 所在的Activity */
	final SettingAboutSoftwareUi ui;
}
