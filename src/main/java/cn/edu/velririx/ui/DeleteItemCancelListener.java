/*
 * Negative button of the single-item delete dialog; it does nothing, so the dialog just closes and
 * the item stays.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

class DeleteItemCancelListener implements DialogInterface.OnClickListener {
	final StoreItemLongClickListener	listener;

	DeleteItemCancelListener(StoreItemLongClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 不删除
	}
}
