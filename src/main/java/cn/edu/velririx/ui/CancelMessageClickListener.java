/*
 * Dialog button listener with an empty onClick, so pressing the button just lets the dialog close
 * by default.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

class CancelMessageClickListener implements DialogInterface.OnClickListener {

	CancelMessageClickListener(MessageLongClickListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
	}

	final MessageLongClickListener owner;
}
