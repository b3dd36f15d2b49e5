/*
 * Fills the password field whenever the trimmed account text matches a key in savedAccounts.
 * substring(2) drops the two-character prefix, so a stored "##abc" fills in "abc".
 */
package cn.edu.velririx.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入的账号是保存过的账号时自动填入密码
 */
class ZzuWlanAccountWatcher implements TextWatcher {

	final ZzuWlanLoginUi wlanUi;

	ZzuWlanAccountWatcher(ZzuWlanLoginUi wlanUi) {
		this.wlanUi = wlanUi;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// 保存的值为"##"+密码
		String saved = (String) wlanUi.savedAccounts.get(s.toString().trim());
		if (saved != null) {
			wlanUi.passwordEdit.setText(saved.substring(2));
		}
	}
}
