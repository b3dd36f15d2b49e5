/*
 * When the score dialog is cancelled while a load is active, clears isActive so LoadScoresThread
 * posts nothing, then closes the screen.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

class ScoreCancelListener implements DialogInterface.OnCancelListener {
	final MyScoreUi owner;

	ScoreCancelListener(MyScoreUi owner) {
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
