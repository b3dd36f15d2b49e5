/*
 * Dialog button listener that keeps a reference to its NewsListHandler and does nothing when
 * clicked, leaving the dialog's own button handling to close it.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	final NewsListHandler handler;

	CancelClickListener(NewsListHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
