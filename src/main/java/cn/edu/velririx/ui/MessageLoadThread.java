package cn.edu.velririx.ui;

class MessageLoadThread extends Thread {
	final QueryBookSearchClickListener owner;

	MessageLoadThread(QueryBookSearchClickListener owner) {
		this.owner = owner;
	}

	public void run() {
		try {
			owner.ui.searchBooks(owner.ui.keyword);
			if (!owner.ui.loading) {
				owner.ui.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			if (!owner.ui.loading) {
				owner.ui.handler.sendEmptyMessage(-1);
			}
		} finally {
			owner.ui.loading = false;
		}
	}
}
