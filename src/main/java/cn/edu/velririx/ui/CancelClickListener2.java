package cn.edu.velririx.ui;

import android.content.DialogInterface;

class CancelClickListener2 implements android.content.DialogInterface.OnClickListener {

	CancelClickListener2(MessageLongClickListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
	}

	final MessageLongClickListener owner;
}
