/*
 * Tap listener that only clears the screen's loadMore flag.
 */
package cn.edu.velririx.ui;

import android.view.View;

class QueryBookResetFlagListener implements View.OnClickListener {

	private final QueryBookUi queryBookUi;

	QueryBookResetFlagListener(QueryBookUi queryBookUi) {
		this.queryBookUi = queryBookUi;
	}

	@Override
	public void onClick(View view) {
		queryBookUi.loadMore = false;
	}
}
