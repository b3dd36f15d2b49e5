/*
 * Reads the trimmed search text. Empty input only shows a toast; otherwise the progress dialog is
 * shown and StudentsSearchThread searches with that key off the UI thread.
 */
package cn.edu.velririx.ui;

import android.view.View;

import cn.edu.velririx.component.ToastUtil;

/**
 * 搜索校友
 */
class SearchClickListener implements View.OnClickListener {
	final MyStudentsUi owner;

	SearchClickListener(MyStudentsUi owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		String key = owner.searchEdit.getText().toString().trim();
		if (key.length() == 0) {
			ToastUtil.show(owner, "请输入搜索关键字");
		} else {
			owner.progressDialog.show();
			new StudentsSearchThread(this, key).start();
		}
	}
}
