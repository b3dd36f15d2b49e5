/*
 * On cancelling the syllabus dialog during a load, clears isActive so LoadSyllabusThread posts
 * nothing, then closes the screen.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

class SyllabusCancelListener implements DialogInterface.OnCancelListener {
	final MySyllabusUi owner;

	SyllabusCancelListener(MySyllabusUi owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (owner.isActive) {
			owner.isActive = false;
			owner.finish();
		}
	}
}
