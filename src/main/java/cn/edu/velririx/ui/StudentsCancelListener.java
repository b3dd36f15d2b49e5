/*
 * Clearing isActive when the search dialog is cancelled stops StudentsSearchThread from posting
 * its result.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

class StudentsCancelListener implements DialogInterface.OnCancelListener {
	final MyStudentsUi owner;

	StudentsCancelListener(MyStudentsUi owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.isActive = false;
	}
}
