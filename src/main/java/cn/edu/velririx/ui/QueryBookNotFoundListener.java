/*
 * Button of the "no book found" dialog: it brings back the search box, resets the title line,
 * clears loadMore and readies an empty search field.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

class QueryBookNotFoundListener implements DialogInterface.OnClickListener {

	final QueryBookHandler handler;

	QueryBookNotFoundListener(QueryBookHandler handler) {
		this.handler = handler;
	}

	public void onClick(DialogInterface dialog, int which) {
		handler.queryBookUi.showSearchBox();
		handler.queryBookUi.navigationView.setTitle2("");
		handler.queryBookUi.loadMore = false;
		handler.queryBookUi.searchEdit.requestFocus();
		handler.queryBookUi.searchEdit.setText("");
	}
}
