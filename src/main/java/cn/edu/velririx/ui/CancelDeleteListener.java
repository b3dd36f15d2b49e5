package cn.edu.velririx.ui;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
	final MessageItemLongClickListener owner;

	CancelDeleteListener(MessageItemLongClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
