package cn.edu.velririx.ui;

import cn.edu.velririx.exception.NetworkException;

class QueryBookFetchThread extends Thread {

	final QueryBookClickListener owner;

	QueryBookFetchThread(QueryBookClickListener owner) {
		this.owner = owner;
	}

	public void run() {
		// With page 0 and pageTotal 3, bookUrls[0] is loaded and page becomes 1; once page reaches
		// pageTotal, run posts nothing.
		if (owner.ui.page < owner.ui.pageTotal) {
			try {
				owner.ui.loadBookPage((String) owner.ui.bookUrls.get(owner.ui.page++));
				if (!owner.ui.cancelled) {
					owner.ui.handler.sendEmptyMessage(1);
				}
			} catch (NetworkException e) {
				if (!owner.ui.cancelled) {
					owner.ui.handler.sendEmptyMessage(-1);
				}
			} finally {
				// cancelled is reset after each attempt so the next fetch reports normally.
				owner.ui.cancelled = false;
			}
		}
	}
}
