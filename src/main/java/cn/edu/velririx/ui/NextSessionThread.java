/*
 * Moves currentSession up by one, rebuilds the rows from sessions at index totalSessions -
 * currentSession and asks resultHandler to refresh. Example: with 4 sessions, going from 1 to 2
 * reads index 2.
 */
package cn.edu.velririx.ui;

import java.util.List;

/**
 * 切换到下一个学期
 */
class NextSessionThread extends Thread {
	final MyScoreUi owner;

	NextSessionThread(MyScoreUi owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.currentSession++;
		owner.replaceRows((List) owner.sessions.get(owner.totalSessions - owner.currentSession));
		owner.resultHandler.sendEmptyMessage(0);
	}
}
