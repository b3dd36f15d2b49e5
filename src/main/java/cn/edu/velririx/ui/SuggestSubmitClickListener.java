/*
 * Checks the feedback form before mailing it: the content must exceed six characters after
 * trimming, the mail field must be non-empty, and the mail must pass a pattern check before
 * MailFeedbackThread starts.
 */
package cn.edu.velririx.ui;

import android.view.View;

import cn.edu.velririx.component.ToastUtil;

/**
 * 建议提交表单按钮点击事件监听 - 绑定到 建议提交按钮
 */
class SuggestSubmitClickListener implements View.OnClickListener {

	SuggestSubmitClickListener(SettingSuggestUi ui) {
		this.suggestUi = ui;
	}

	@Override
	public void onClick(View v) {
		/** 邮箱地址 */
		String mail = suggestUi.userMailEdit.getText().toString().trim();
		if (mail.matches("([0-9]){5,}")) {
			mail += "";
		}

		// For example, "thanks" (6 characters) is rejected and "thank you" (9) passes.
		if (suggestUi.suggestContentEdit.getText().toString().trim().length() <= 6) {
			ToastUtil.showLong(suggestUi, "您的建议是不是有点短了？再写一点吧");
		} else if (mail.length() == 0) {
			ToastUtil.showLong(suggestUi, "您的邮箱没有填写，填写了小秘书才能够给您及时的回复");
		} else {
			if (mail.matches("")) {
				suggestUi.loadingDialog.show();
				// SuggestHandler dismisses this dialog when a result arrives.
				new MailFeedbackThread(this, mail).start();
			} else {
				ToastUtil.showLong(suggestUi, "您的邮箱格式是不是有点不正确，修改一下吧");
			}
		}
	}
	/** 所在的Activity */
	final SettingSuggestUi suggestUi;
}
