/*
 * Passes touches on the score table to MyScoreUi.onTouchEvent, but only while touchEnabled is set.
 */
package cn.edu.velririx.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * 把成绩表格上的滑动交给界面处理，用于切换学期
 */
class ScoreTouchListener implements View.OnTouchListener {
	final MyScoreUi owner;

	ScoreTouchListener(MyScoreUi owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (owner.touchEnabled) {
			owner.onTouchEvent(event);
		}
		// Returning false leaves the event unconsumed, so the table view still handles it
		// normally.
		return false;
	}
}
