/*
 * Handles results from StudentsSearchThread: -1 shows a network failure toast, and 0 makes
 * studentAdapter redraw from the updated rows. The progress dialog is then dismissed if it is
 * showing and the activity is not finishing.
 */
package cn.edu.velririx.ui;

import android.os.Message;

import cn.edu.velririx.component.BaseHandler;
import cn.edu.velririx.component.ToastUtil;

class StudentsResultHandler extends BaseHandler {
	final MyStudentsUi owner;

	StudentsResultHandler(MyStudentsUi owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case -1:
			ToastUtil.show(owner, "搜索失败，请检查网络后重试");
			break;
		case 0:
			owner.studentAdapter.notifyDataSetChanged();
			break;
		}
		if (owner.progressDialog.isShowing() && !owner.isFinishing()) {
			owner.progressDialog.dismiss();
		}
	}
}
