/*
 * Dialog button listener that opens the list's current newsUrl in an external browser, in a task
 * of its own.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenInBrowserListener implements DialogInterface.OnClickListener {

	final NewsListHandler handler;

	OpenInBrowserListener(NewsListHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Reads newsUrl when clicked, so it opens the article last tapped or long-pressed.
		Uri uriUrl = Uri.parse(handler.newsListUi.newsUrl);
		Intent broswerIntent = new Intent(Intent.ACTION_VIEW, uriUrl);
		broswerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		handler.newsListUi.startActivity(broswerIntent);
	}
}
