/*
 * After each edit, looks up the trimmed student ID in HomeTabUi's loginUsers map. On a hit it
 * fills the password field and selects the matching grade in the spinner.
 */
package cn.edu.velririx.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入的学号是登录过的账号时，填入密码和年级
 */
class AccountTextWatcher implements TextWatcher {
	final HomeTabUi owner;

	AccountTextWatcher(HomeTabUi owner) {
		this.owner = owner;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String saved = (String) owner.loginUsers.get(s.toString().trim());
		if (saved != null) {
			// 保存的格式是 年级##密码
			int split = saved.indexOf("##");
			owner.passwordEdit.setText(saved.substring(split + 2));
			String grade = saved.substring(0, split);
			// There is no break, so when names repeat the last match wins, and no match leaves the
			// spinner unchanged.
			for (int i = 0; i < owner.gradeNames.length; i++) {
				if (owner.gradeNames[i].equals(grade)) {
					owner.gradeSpinner.setSelection(i);
				}
			}
		}
	}
}
