/*
 * Dialog button listener that finishes the book query screen held by the given search click
 * listener.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

class QueryBookExitListener implements DialogInterface.OnClickListener {

	final QueryBookSearchClickListener listener;

	QueryBookExitListener(QueryBookSearchClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.queryBookUi.finish();
	}
}
