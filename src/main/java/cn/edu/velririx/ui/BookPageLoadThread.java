package cn.edu.velririx.ui;

import cn.edu.velririx.exception.NetworkException;

/**
 * 显示搜索框，还有未加载的页时顺带加载下一页图书
 */
class BookPageLoadThread extends Thread {

	final QueryBookUi queryBookUi;

	BookPageLoadThread(QueryBookUi queryBookUi) {
		this.queryBookUi = queryBookUi;
	}

	@Override
	public void run() {
		// 显示搜索框
		queryBookUi.handler.sendEmptyMessage(101);
		if (queryBookUi.page < queryBookUi.bookUrls.size()) {
			try {
				queryBookUi.loadBookPage((String) queryBookUi.bookUrls.get(queryBookUi.page++));
				queryBookUi.handler.sendEmptyMessage(1);
			} catch (NetworkException e) {
				queryBookUi.handler.sendEmptyMessage(-1);
			}
		}
	}
}
