/*
 * Runs after MessagePollThread has stored a count in fetchedUnreadCount, copying it into the
 * static unreadCount and redrawing the menu so MenuAdapter can draw the badge.
 */
package cn.edu.velririx.ui;

import android.os.Message;

import cn.edu.velririx.component.BaseHandler;

/**
 * 收到未读消息数后重画菜单
 */
class HomeTabHandler extends BaseHandler {
	final HomeTabUi owner;

	HomeTabHandler(HomeTabUi owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Only 0 means a count arrived; -1 from a failed poll leaves the menu unchanged.
		if (msg.what == 0) {
			HomeTabUi.unreadCount = owner.fetchedUnreadCount;
			HomeTabUi.menuAdapter.notifyDataSetChanged();
		}
	}
}
