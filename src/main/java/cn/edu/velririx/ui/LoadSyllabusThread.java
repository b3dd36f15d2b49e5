/*
 * Fetches the syllabus off the UI thread and caches it with saveSyllabus. It then sends 0, or -1
 * on any exception, to resultHandler, but only while isActive is set; isActive is cleared when the
 * thread ends.
 */
package cn.edu.velririx.ui;

class LoadSyllabusThread extends Thread {
	final MySyllabusUi owner;

	LoadSyllabusThread(MySyllabusUi owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			owner.fetchSyllabus();
			// 缓存课表
			owner.saveSyllabus();
			if (owner.isActive) {
				owner.resultHandler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			if (owner.isActive) {
				owner.resultHandler.sendEmptyMessage(-1);
			}
		} finally {
			owner.isActive = false;
		}
	}
}
