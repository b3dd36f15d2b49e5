/*
 * Runs login as an AsyncTask. onPreExecute shows the loading dialog, doInBackground posts the
 * grade plus the XOR-scrambled user id and password together with the key, and onPostExecute reads
 * the reply. A null reply means the connection failed, and only the string "1" counts as success.
 * On success the account is recorded in the database if it is new, and the menu tab is shown.
 */
package cn.edu.velririx.ui;

import android.os.AsyncTask;

import cn.edu.velririx.component.ToastUtil;
import cn.edu.velririx.crypto.StringScrambler;
import cn.edu.velririx.database.DbManager;
import cn.edu.velririx.net.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录：向服务器验证账号，成功后记录账号并显示菜单
 */
class LoginTask extends AsyncTask {
	final HomeTabUi owner;
	private String grade;
	private String userId;
	private String password;

	LoginTask(HomeTabUi owner) {
		this.owner = owner;
	}

	@Override
	protected void onPreExecute() {
		owner.loadingDialog.show();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// params must hold grade, user id and password as Strings in that order. They are kept in
		// fields because onPostExecute needs them to record the account.
		grade = (String) params[0];
		userId = (String) params[1];
		password = (String) params[2];
		Map table = new HashMap();
		table.put("grade", grade);
		// 用密钥加密账号和密码
		table.put("userId", StringScrambler.xorCipher(userId, HomeTabUi.encryptKey));
		table.put("password", StringScrambler.xorCipher(password, HomeTabUi.encryptKey));
		table.put("key", HomeTabUi.encryptKey);
		return HttpUtil.postObject("http://203.0.113.10:8080/AppServer/Login", table);
	}

	@Override
	protected void onPostExecute(Object result) {
		// MainUi的标签页共用一个id，首页在加载其他标签页时已被结束，但它的界面仍在显示
		if (owner.loadingDialog.isShowing()) {
			owner.loadingDialog.dismiss();
		}
		if (result == null) {
			ToastUtil.show(owner, "连接服务器失败，请检查网络后重试");
		} else if (!"1".equals(result)) {
			ToastUtil.show(owner, "学号或密码错误，请重新输入");
		} else {
			// 记录登录过的账号
			DbManager db = new DbManager(owner);
			// Checking first avoids inserting a second row for a user id that is already recorded.
			if (!db.hasLoginUser(userId, HomeTabUi.encryptKey)) {
				db.insertLoginUser(grade, userId, password, HomeTabUi.encryptKey);
			}
			db.close();
			HomeTabUi.isLoggedIn = true;
			owner.showMenuTab(0);
		}
	}
}
