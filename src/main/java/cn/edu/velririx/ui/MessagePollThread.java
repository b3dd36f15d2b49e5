/*
 * Makes one request for the unread count of owner.studentNumber and reports through
 * unreadCountHandler. It sends -1 when the reply is null; otherwise it stores the value in
 * fetchedUnreadCount and then sends 0.
 */
package cn.edu.velririx.ui;

import cn.edu.velririx.net.HttpUtil;

/**
 * 查询一次未读消息数
 */
class MessagePollThread extends Thread {
	final HomeTabUi owner;

	MessagePollThread(HomeTabUi owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Object count = HttpUtil.getObject("http://203.0.113.10:8080/AppServer/GetUnreadCount?user_id="
				+ owner.studentNumber);
		if (count == null) {
			owner.unreadCountHandler.sendEmptyMessage(-1);
		} else {
			// A non-null reply is cast to Integer, so a reply of any other type throws
			// ClassCastException on this thread.
			owner.fetchedUnreadCount = ((Integer) count).intValue();
			owner.unreadCountHandler.sendEmptyMessage(0);
		}
	}
}
