/*
 * Handles LoadSyllabusThread results: -1 shows a failure toast, and 0 binds each map's content
 * value to the syllabus text view of the grid cells. After either code, the progress dialog is
 * dismissed if it is still showing and the activity is not finishing.
 */
package cn.edu.velririx.ui;

import android.os.Message;
import android.widget.SimpleAdapter;

import cn.edu.velririx.R;
import cn.edu.velririx.component.BaseHandler;
import cn.edu.velririx.component.ToastUtil;

class SyllabusResultHandler extends BaseHandler {
	final MySyllabusUi owner;

	SyllabusResultHandler(MySyllabusUi owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case -1:
			ToastUtil.show(owner, "获取课表失败，请稍后重试");
			break;
		case 0:
			// The adapter keeps the same map objects that SyllabusEditSaveListener edits, so
			// notifyDataSetChanged shows edits without building a new adapter.
			owner.syllabusAdapter = new SimpleAdapter(owner, owner.syllabusNames,
					R.layout.syllabus_item_ui, new String[] { "content" },
					new int[] { R.id.syllabus });
			owner.syllabusGrid.setAdapter(owner.syllabusAdapter);
			break;
		}
		if (owner.progressDialog.isShowing() && !owner.isFinishing()) {
			owner.progressDialog.dismiss();
		}
	}
}
