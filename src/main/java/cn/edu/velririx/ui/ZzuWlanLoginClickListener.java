/*
 * Reads the account, password and captcha and stops with a toast if any of them is empty. It then
 * stores the account in savedAccounts, writes all saved accounts to preferences as one scrambled
 * string, shows the progress dialog and starts the login thread. The password is not trimmed,
 * unlike the account and the captcha.
 */
package cn.edu.velririx.ui;

import android.view.View;

import cn.edu.velririx.component.ToastUtil;
import cn.edu.velririx.crypto.StringScrambler;

import java.util.Iterator;
import java.util.Map;

/**
 * 登录按钮：保存账号后用当前验证码登录
 */
class ZzuWlanLoginClickListener implements View.OnClickListener {

	final ZzuWlanLoginUi wlanUi;

	ZzuWlanLoginClickListener(ZzuWlanLoginUi wlanUi) {
		this.wlanUi = wlanUi;
	}

	@Override
	public void onClick(View v) {
		wlanUi.studentId = wlanUi.accountEdit.getText().toString().trim();
		wlanUi.password = wlanUi.passwordEdit.getText().toString();
		wlanUi.checkcode = wlanUi.checkcodeEdit.getText().toString().trim();
		if (wlanUi.studentId.length() == 0 || wlanUi.password.length() == 0 || wlanUi.checkcode.length() == 0) {
			ToastUtil.show(wlanUi, "请填写账号、密码和验证码");
			return;
		}
		// 保存账号，与onCreate中读取的格式相同：账号#密码#账号#密码...
		wlanUi.savedAccounts.put(wlanUi.studentId, "##" + wlanUi.password);
		StringBuffer data = new StringBuffer();
		Iterator it = wlanUi.savedAccounts.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			// Example: accounts a/p1 and b/p2 give "a#p1#b#p2#" before the XOR with keyString and
			// scrambleEncode. The order follows the map's iteration order.
			data.append(entry.getKey()).append("#").append(((String) entry.getValue()).substring(2)).append("#");
		}
		wlanUi.preferencesEditor.putString("wifiData3",
				StringScrambler.scrambleEncode(StringScrambler.xorCipher(data.toString(), wlanUi.keyString)));
		// commit writes synchronously, so the preferences are stored before the login starts.
		wlanUi.preferencesEditor.commit();
		wlanUi.progressDialog.show();
		wlanUi.startLoginThread();
	}
}
