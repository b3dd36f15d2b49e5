/*
 * Shows the progress dialog and starts a QueryBookFetchThread to load the next page of results.
 */
package cn.edu.velririx.ui;

import android.view.View;

class QueryBookClickListener implements View.OnClickListener {

	QueryBookClickListener(QueryBookUi ui) {
		this.ui = ui;
	}

	public void onClick(View view) {
		ui.progressDialog.show();
		new QueryBookFetchThread(this).start();
	}
	/** 所在Activity */
	final QueryBookUi ui;
}
