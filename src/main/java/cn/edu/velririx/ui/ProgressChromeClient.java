/*
 * Mirrors a web page's loading progress on ui.progressBar: visible below 100 and hidden at 100, so
 * a progress of 40 shows the bar at 40.
 */
package cn.edu.velririx.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {

	ProgressChromeClient(SettingMessageCenterUi ui) {
		this.ui = ui;
	}

	public void onProgressChanged(WebView w, int progress) {
		if (progress < 100) {
			ui.progressBar.setVisibility(View.VISIBLE);
		} else {
			ui.progressBar.setVisibility(View.GONE);
		}
		ui.progressBar.setProgress(progress);
	}
	/** 所在Activity */
	final SettingMessageCenterUi ui;
}
