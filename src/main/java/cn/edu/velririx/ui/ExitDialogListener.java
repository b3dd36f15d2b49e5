/*
 * Dialog button listener that finishes the activity held by the given BlackListHandler, whichever
 * button it is attached to.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

	final BlackListHandler handler;

	ExitDialogListener(BlackListHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.finish();
	}
}
