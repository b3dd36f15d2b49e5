/*
 * Handles the update dialog's positive button by starting the download service through its action
 * string, passing ui.updateUrl as the url extra.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;
import android.content.Intent;

class StartDownloadClickListener implements DialogInterface.OnClickListener {

	StartDownloadClickListener(UpdateHandler handler) {
		owner = handler;
	}

	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent("cn.edu.velririx.intent.DownloadService");
		intent.putExtra("url", owner.ui.updateUrl);
		owner.ui.startService(intent);
	}
	/** 所在的UpdateHandler */
	final UpdateHandler owner;
}
