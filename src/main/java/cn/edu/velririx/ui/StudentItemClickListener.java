/*
 * Opens SendMessageUi for the tapped search result, passing the current user id plus the student
 * id and name from that row's map.
 */
package cn.edu.velririx.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * 点击校友，进入对话界面
 */
class StudentItemClickListener implements AdapterView.OnItemClickListener {
	final MyStudentsUi owner;

	StudentItemClickListener(MyStudentsUi owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes resultRows directly, so the list must be in the same order as the
		// adapter's items.
		Map row = (Map) owner.resultRows.get(position);
		Intent intent = new Intent(owner, SendMessageUi.class);
		intent.putExtra("userId", owner.userId);
		intent.putExtra("studentId", (String) row.get(""));
		intent.putExtra("studentName", (String) row.get("name"));
		owner.startActivity(intent);
	}
}
