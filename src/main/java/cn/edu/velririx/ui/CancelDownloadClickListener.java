/*
 * Handles the update dialog's negative button; onClick does nothing, so the click only closes the
 * dialog.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

class CancelDownloadClickListener implements DialogInterface.OnClickListener {

	CancelDownloadClickListener(UpdateHandler handler) {
		owner = handler;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
	/** 所在的UpdateHandler */
	final UpdateHandler owner;
}
