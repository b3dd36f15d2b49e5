/*
 * Loads every session's scores off the UI thread, fills the rows with the newest session and
 * reports 0, or -1 on any exception, to resultHandler. Results are sent only while isActive is
 * still set, since ScoreCancelListener clears it on cancel. The finally block clears isActive when
 * the thread ends.
 */
package cn.edu.velririx.ui;

import java.util.List;

class LoadScoresThread extends Thread {
	final MyScoreUi owner;

	LoadScoresThread(MyScoreUi owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			owner.loadScores();
			// 先显示最近的学期
			owner.replaceRows((List) owner.sessions.get(owner.totalSessions - owner.currentSession));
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
