/*
 * Tap listener that closes the news view screen.
 */
package cn.edu.velririx.ui;

import android.view.View;

class NewsLookCloseListener implements View.OnClickListener {

	private final NewsLookUi newsLookUi;

	NewsLookCloseListener(NewsLookUi newsLookUi) {
		this.newsLookUi = newsLookUi;
	}

	@Override
	public void onClick(View v) {
		newsLookUi.finish();
	}
}
