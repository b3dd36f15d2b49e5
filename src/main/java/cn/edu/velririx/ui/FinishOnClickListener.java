/*
 * Dialog button listener that finishes the news list activity held by the given NewsListHandler.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {

	final NewsListHandler handler;

	FinishOnClickListener(NewsListHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.newsListUi.finish();
	}
}
