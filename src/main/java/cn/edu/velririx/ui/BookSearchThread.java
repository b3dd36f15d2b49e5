/*
 * Runs QueryBookUi.searchBooks with the current keyword off the UI thread. It then reports 0 on
 * success or -1 on any exception, unless the search was cancelled, and resets cancelled for the
 * next search.
 */
package cn.edu.velririx.ui;

class BookSearchThread extends Thread {
	final QueryBookSearchClickListener owner;

	BookSearchThread(QueryBookSearchClickListener owner) {
		this.owner = owner;
	}

	public void run() {
		try {
			owner.queryBookUi.searchBooks(owner.queryBookUi.keyword);
			if (!owner.queryBookUi.cancelled) {
				owner.queryBookUi.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			if (!owner.queryBookUi.cancelled) {
				owner.queryBookUi.handler.sendEmptyMessage(-1);
			}
		} finally {
			owner.queryBookUi.cancelled = false;
		}
	}
}
