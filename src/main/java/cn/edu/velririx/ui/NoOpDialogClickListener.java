/*
 * A dialog button handler whose onClick is empty, so pressing the button only lets the dialog
 * close itself.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

/**
 * 不拨打电话，只关闭对话框
 */
class NoOpDialogClickListener implements DialogInterface.OnClickListener {
	final ContactChildClickListener	contactItem;

	NoOpDialogClickListener(ContactChildClickListener contactItem) {
		this.contactItem = contactItem;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
