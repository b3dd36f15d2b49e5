package cn.edu.velririx.ui;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

	final BlackListAdapter adapter;

	ExitDialogListener(BlackListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		adapter.activity.finish();
	}
}
