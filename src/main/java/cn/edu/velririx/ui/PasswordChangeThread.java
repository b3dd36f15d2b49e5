/*
 * Calls MyPasswordUi.changePassword off the UI thread with the activity's grade, userId,
 * newPassword and keyString plus the old password given at construction. The result goes into
 * changeResult, with -1 for any exception, and resultHandler is then signalled with 0.
 */
package cn.edu.velririx.ui;

class PasswordChangeThread extends Thread {
	final ConfirmPasswordClickListener owner;
	private final String oldPassword;

	PasswordChangeThread(ConfirmPasswordClickListener owner, String oldPassword) {
		this.owner = owner;
		this.oldPassword = oldPassword;
	}

	@Override
	public void run() {
		MyPasswordUi ui = owner.owner;
		try {
			ui.changeResult = MyPasswordUi.changePassword(ui.grade, ui.userId, oldPassword, ui.newPassword, ui.keyString);
		} catch (Exception e) {
			ui.changeResult = -1;
		}
		ui.resultHandler.sendEmptyMessage(0);
	}
}
