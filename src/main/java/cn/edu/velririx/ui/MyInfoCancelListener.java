/*
 * When the dialog is cancelled, finishes MyInfoUi once, clearing isActive first so that later
 * cancels do nothing.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

class MyInfoCancelListener implements DialogInterface.OnCancelListener {

	final MyInfoUi myInfoUi;

	MyInfoCancelListener(MyInfoUi myInfoUi) {
		this.myInfoUi = myInfoUi;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (myInfoUi.isActive) {
			myInfoUi.isActive = false;
			myInfoUi.finish();
		}
	}
}
