/*
 * On a long press of a news title it stores that row's URL, vibrates and offers to open the URL in
 * a browser.
 */
package cn.edu.velririx.ui;

import android.view.View;
import android.widget.AdapterView;

import cn.edu.velririx.component.Dialogs;
import cn.edu.velririx.util.VibrateUtil;

class NewsItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final NewsListUi newsListUi;

	NewsItemLongClickListener(NewsListUi newsListUi) {
		this.newsListUi = newsListUi;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Stored on NewsListUi as a tap would do, so later code sees the same URL.
		newsListUi.newsUrl = (String) newsListUi.urls.get(position);
		VibrateUtil.vibrate(newsListUi);
		Dialogs.showOpenInBrowserDialog(newsListUi, newsListUi.newsUrl);
		// Consuming the long press keeps the tap listener from also firing for the same touch.
		return true;
	}
}
