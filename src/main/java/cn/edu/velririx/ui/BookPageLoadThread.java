/*
 * Thread that only sends message 101 to QueryBookUi's handler, which decides what 101 displays.
 */
package cn.edu.velririx.ui;

/**
 * 显示搜索框
 */
class BookPageLoadThread extends Thread {

	final QueryBookUi queryBookUi;

	BookPageLoadThread(QueryBookUi queryBookUi) {
		this.queryBookUi = queryBookUi;
	}

	@Override
	public void run() {
		queryBookUi.handler.sendEmptyMessage(101);
	}
}
