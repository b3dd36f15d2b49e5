/*
 * Dialog click handler whose click does nothing; it stores a MainUi reference but never reads it.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

class NoOpClickListener implements
		DialogInterface.OnClickListener {
	final MainUi activity;

	NoOpClickListener(MainUi mainUi) {
		activity = mainUi;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
