/*
 * Turns a tap on a home menu item into an Activity launch that carries the selected grade, the
 * student number and the static password as extras. Positions 0 to 5 each map to one screen. Any
 * other position logs out instead, either by showing the stored login view or, when there is none,
 * by sending a broadcast and starting MainUi anew.
 */
package cn.edu.velririx.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 菜单项点击：打开对应界面，最后一项注销
 */
class HomeTabMenuClickListener implements AdapterView.OnItemClickListener {
	final HomeTabUi owner;

	HomeTabMenuClickListener(HomeTabUi owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = null;
		switch (position) {
		case 0:
			intent = new Intent(owner, MyInfoUi.class);
			break;
		case 1:
			intent = new Intent(owner, MyScoreUi.class);
			break;
		case 2:
			intent = new Intent(owner, MySyllabusUi.class);
			break;
		case 3:
			intent = new Intent(owner, MyStudentsUi.class);
			break;
		case 4:
			intent = new Intent(owner, MyMessageUi.class);
			break;
		case 5:
			intent = new Intent(owner, MyPasswordUi.class);
			break;
		default:
			// 注销，回到登录界面
			HomeTabUi.isLoggedIn = false;
			if (owner.loginView == null) {
				// 已登录时新建的首页（如换主题后）直接显示菜单，没有登录界面：重新打开主界面
				owner.sendBroadcast(new Intent("android.intent.action.MY_RECEIVER"));
				owner.startActivity(new Intent(owner, MainUi.class));
			} else {
				owner.setContentView(owner.loginView);
			}
			return;
		}
		// Reached only for positions 0 to 5, because the logout branch returns early, so intent is
		// never null here.
		intent.putExtra("grade", owner.selectedGrade);
		intent.putExtra("userId", owner.studentNumber);
		intent.putExtra("password", HomeTabUi.password);
		owner.startActivity(intent);
	}
}
