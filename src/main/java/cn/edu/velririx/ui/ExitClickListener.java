/*
 * Dialog button handler that finishes the main activity and then ends the whole process with exit
 * status zero.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

class ExitClickListener implements
		DialogInterface.OnClickListener {
	
	final MainUi activity;
	
	ExitClickListener(MainUi mainUi) {
		activity = mainUi;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
		System.exit(0);
	}

}
