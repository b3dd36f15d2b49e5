/*
 * Serves as the error dialog's button listener; onClick does nothing, so the click only closes the
 * dialog.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

	DismissClickListener(SendMessageHandler handler) {
		this.handler = handler;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
	/** 所在的Handler */
	final SendMessageHandler handler;
}
