/*
 * UI-thread handler for BlackListUi's load result. what 0 lists blackList, and -1 shows an error
 * dialog whose button goes to ExitDialogListener. Other codes only reach the final step, which
 * dismisses the loading dialog if it is still showing and the activity is not finishing.
 */
package cn.edu.velririx.ui;

import android.app.AlertDialog;
import android.os.Message;
import android.widget.SimpleAdapter;

import cn.edu.velririx.component.BaseHandler;

import java.util.Map;

/**
 * 黑名单加载完成后的处理：成功时显示列表，出错时提示后退出
 */
class BlackListHandler extends BaseHandler {

	final BlackListUi activity;

	BlackListHandler(BlackListUi activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// 显示黑名单：第一行IP，第二行起止时间
		case 0: {
			for (int i = 0; i < activity.blackList.size(); i++) {
				Map m = (Map) activity.blackList.get(i);
				// Adds a derived time entry to each row map in place. For example, start 8:00 and
				// end 9:00 become "8:00 ~ 9:00".
				m.put("time", m.get("start") + " ~ " + m.get("end"));
			}
			SimpleAdapter adapter = new SimpleAdapter(activity, activity.blackList,
					android.R.layout.simple_list_item_2, new String[] { "", "time" }, new int[] {
							android.R.id.text1, android.R.id.text2 });
			activity.listView.setAdapter(adapter);
			break;
		}
		// 加载出错
		case -1: {
			new AlertDialog.Builder(activity).setMessage("网络超时，请稍候再试").setPositiveButton("关闭",
					new ExitDialogListener(this)).show();
			break;
		}
		}
		// The isFinishing check avoids dismissing a dialog of an activity that is being torn down.
		if (activity.loadingDialog.isShowing() && !activity.isFinishing()) {
			activity.loadingDialog.dismiss();
		}
	}
}
