/*
 * Sends ui.message off the main thread. A result longer than one character is stored as ui.reply
 * and posts 100, while a shorter one posts -100; both are posted only while autoScroll holds.
 */
package cn.edu.velririx.ui;

class SendMessageRequestThread extends Thread {

	final SendButtonClickListener owner;

	SendMessageRequestThread(SendButtonClickListener owner) {
		this.owner = owner;
	}

	public void run() {
		try {
			String result = owner.ui.sendMessage(owner.ui.userId, owner.ui.studentId, owner.ui.message);
			if (result.length() > 1) {
				owner.ui.reply = result;
				if (owner.ui.autoScroll) {
					owner.ui.handler.sendEmptyMessage(100);
				}
			} else if (owner.ui.autoScroll) {
				owner.ui.handler.sendEmptyMessage(-100);
			}
		} catch (Exception e) {
			owner.ui.handler.sendEmptyMessage(-1);
		}
	}
}
