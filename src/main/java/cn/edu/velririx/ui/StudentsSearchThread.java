/*
 * Runs searchStudents with the key off the UI thread and, while isActive holds, sends 0 on success
 * or -1 on any exception. The finally block sets isActive back to true, so a later search reports
 * again after a cancel.
 */
package cn.edu.velririx.ui;

class StudentsSearchThread extends Thread {
	final SearchClickListener owner;
	private final String key;

	StudentsSearchThread(SearchClickListener owner, String key) {
		this.owner = owner;
		this.key = key;
	}

	@Override
	public void run() {
		try {
			owner.owner.searchStudents(key);
			if (owner.owner.isActive) {
				owner.owner.resultHandler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			if (owner.owner.isActive) {
				owner.owner.resultHandler.sendEmptyMessage(-1);
			}
		} finally {
			owner.owner.isActive = true;
		}
	}
}
