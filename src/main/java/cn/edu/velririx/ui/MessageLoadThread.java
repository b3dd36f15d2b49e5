package cn.edu.velririx.ui;

class MessageLoadThread extends Thread {
	final QueryBookSearchClickListener owner;

	MessageLoadThread(QueryBookSearchClickListener owner) {
		this.owner = owner;
	}

	public void run() {
		try {
			owner.queryBookUi.searchBooks(owner.queryBookUi.keyword);
			if (!owner.queryBookUi.loading) {
				owner.queryBookUi.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			if (!owner.queryBookUi.loading) {
				owner.queryBookUi.handler.sendEmptyMessage(-1);
			}
		} finally {
			owner.queryBookUi.loading = false;
		}
	}
}
