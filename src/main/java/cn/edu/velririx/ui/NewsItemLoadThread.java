/*
 * Loads the article at NewsListUi.newsUrl off the UI thread and posts 1 on success or -2 on a
 * network error to the list handler. It posts only while canLoad is set, and it sets canLoad again
 * when done.
 */
package cn.edu.velririx.ui;

import cn.edu.velririx.exception.NetworkException;

class NewsItemLoadThread extends Thread {

	final NewsItemClickListener listener;

	NewsItemLoadThread(NewsItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			listener.newsListUi.loadNews(listener.newsListUi.newsUrl);
			// The article data loadNews produced is read by the handler when it gets code 1.
			if (listener.newsListUi.canLoad) {
				listener.newsListUi.handler.sendEmptyMessage(1);
			}
		} catch (NetworkException e) {
			if (listener.newsListUi.canLoad) {
				listener.newsListUi.handler.sendEmptyMessage(-2);
			}
		} finally {
			// Restored in every case so the next tapped article can post its result.
			listener.newsListUi.canLoad = true;
		}
	}
}
