/*
 * Handles cancelling the book search progress box. It shows the search box again, resets the
 * second title line, sets cancelled and puts focus back in the search field.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

class QueryBookCancelListener implements DialogInterface.OnCancelListener {

	final QueryBookUi queryBookUi;

	QueryBookCancelListener(QueryBookUi queryBookUi) {
		this.queryBookUi = queryBookUi;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		queryBookUi.showSearchBox();
		queryBookUi.navigationView.setTitle2("");
		// Set here and cleared by QueryBookSearchClickListener when a new search starts.
		queryBookUi.cancelled = true;
		queryBookUi.searchEdit.requestFocus();
	}
}
