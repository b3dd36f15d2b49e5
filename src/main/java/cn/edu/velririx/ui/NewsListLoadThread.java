/*
 * Loads the news titles off the UI thread and posts 0 on success or -1 on a network error. It
 * posts only while firstLoad is set, and it clears that flag afterwards.
 */
package cn.edu.velririx.ui;

import cn.edu.velririx.exception.NetworkException;

class NewsListLoadThread extends Thread {

	final NewsListUi newsListUi;

	NewsListLoadThread(NewsListUi newsListUi) {
		this.newsListUi = newsListUi;
	}

	@Override
	public void run() {
		try {
			newsListUi.loadTitles();
			if (newsListUi.firstLoad) {
				newsListUi.handler.sendEmptyMessage(0);
			}
		} catch (NetworkException e) {
			if (newsListUi.firstLoad) {
				newsListUi.handler.sendEmptyMessage(-1);
			}
		} finally {
			// Cleared after every run, so only the first load posts to the handler.
			newsListUi.firstLoad = false;
		}
	}
}
