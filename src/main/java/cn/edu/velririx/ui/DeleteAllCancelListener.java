/*
 * Negative button of the delete-all dialog; it does nothing, so the dialog just closes and every
 * saved item stays.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

class DeleteAllCancelListener implements DialogInterface.OnClickListener {
	final StoreItemClickListener	listener;

	DeleteAllCancelListener(StoreItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 不删除
	}
}
