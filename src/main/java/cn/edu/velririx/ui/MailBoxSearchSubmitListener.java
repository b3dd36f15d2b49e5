/*
 * Reads the id, name and date typed on the search screen and needs at least one of them. A filled
 * date must also pass a format check. It then opens the mailbox screen with the values as extras,
 * the name URL-encoded, and finishes the search screen.
 */
package cn.edu.velririx.ui;

import android.content.Intent;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import cn.edu.velririx.component.ToastUtil;

/**
 * 信件检索按钮点击时触发的检索信件事件
 * 
 */
class MailBoxSearchSubmitListener implements View.OnClickListener {

	final PresidentMailBoxSearchUi searchUi;

	MailBoxSearchSubmitListener(PresidentMailBoxSearchUi searchUi) {
		this.searchUi = searchUi;
	}

	@Override
	public void onClick(View v) {
		// 获取用户所填写的信息
		searchUi.savedId = searchUi.idInput.getText().toString().trim();
		searchUi.savedName = searchUi.nameInput.getText().toString().trim();
		searchUi.savedDate = searchUi.dateInput.getText().toString().trim();
		// 如果三者都没有填写就提示请至少填写一项
		if (searchUi.savedId.length() == 0 && searchUi.savedName.length() == 0
				&& searchUi.savedDate.length() == 0) {
			ToastUtil.show(searchUi, "请至少填写一个");
			// Stops here, leaving the form as it was so the user can fill it in.
			return;
		}
		if (searchUi.savedDate.length() != 0 && !searchUi.savedDate.matches("")) {
			ToastUtil.show(searchUi, "日期格式错误");
		} else {
			// 跳转到邮件列表页面
			Intent mailTitle = new Intent();
			// The id and date go in as typed, and only the name is URL-encoded.
			mailTitle.setClass(searchUi, PresidentMailBoxUi.class);
			mailTitle.putExtra("", searchUi.savedId);
			try {
				mailTitle.putExtra("name", URLEncoder.encode(searchUi.savedName, ""));
				mailTitle.putExtra("date", searchUi.savedDate);
				searchUi.startActivity(mailTitle);
				// Finished so Back from the results does not return to this form.
				searchUi.finish();
			} catch (UnsupportedEncodingException e) {
				// On an encoding failure the screen stays open and nothing is started.
				ToastUtil.show(searchUi, "");
			}
		}
	}
}
