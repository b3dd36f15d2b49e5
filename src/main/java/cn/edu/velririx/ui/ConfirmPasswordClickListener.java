/*
 * Checks the three password fields of MyPasswordUi. If all are non-empty and the two new entries
 * match, it stores the new password on the owner, shows the progress dialog and starts
 * PasswordChangeThread with the old password.
 */
package cn.edu.velririx.ui;

import android.view.View;

import cn.edu.velririx.component.ToastUtil;

/**
 * 确认修改密码
 */
class ConfirmPasswordClickListener implements View.OnClickListener {
	final MyPasswordUi owner;

	ConfirmPasswordClickListener(MyPasswordUi owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		String oldPassword = owner.oldPasswordEdit.getText().toString().trim();
		String newPassword = owner.newPasswordEdit.getText().toString().trim();
		String confirmPassword = owner.confirmPasswordEdit.getText().toString().trim();
		// Values are trimmed, so input made only of whitespace counts as empty.
		if (oldPassword.length() == 0 || newPassword.length() == 0 || confirmPassword.length() == 0) {
			ToastUtil.show(owner, "密码不能为空");
		} else if (!newPassword.equals(confirmPassword)) {
			ToastUtil.show(owner, "两次输入的新密码不一致");
		} else {
			owner.newPassword = newPassword;
			owner.progressDialog.show();
			new PasswordChangeThread(this, oldPassword).start();
		}
	}
}
