/*
 * Rebuilds the rows for currentSession, which the caller has already decremented, from sessions at
 * index totalSessions - currentSession, then asks resultHandler to refresh. Unlike
 * NextSessionThread, it does not change the counter.
 */
package cn.edu.velririx.ui;

import java.util.List;

/**
 * 切换到上一个学期，currentSession已经在onTouchEvent中减一
 */
class PreviousSessionThread extends Thread {
	final MyScoreUi owner;

	PreviousSessionThread(MyScoreUi owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.replaceRows((List) owner.sessions.get(owner.totalSessions - owner.currentSession));
		owner.resultHandler.sendEmptyMessage(0);
	}
}
