/*
 * A long press opens a dialog with an EditText preloaded with the cell's content. Confirming
 * passes the edit and the position to SyllabusEditSaveListener, and cancelling does nothing. The
 * dialog is kept in confirmDialog.
 */
package cn.edu.velririx.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import java.util.Map;

/**
 * 长点击课表单元格即可编辑
 */
class SyllabusItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final MySyllabusUi owner;

	SyllabusItemLongClickListener(MySyllabusUi owner) {
		this.owner = owner;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		EditText edit = new EditText(owner);
		edit.setText((String) ((Map) owner.syllabusNames.get(position)).get("content"));
		owner.confirmDialog = new AlertDialog.Builder(owner).setView(edit)
				.setPositiveButton("确定", new SyllabusEditSaveListener(this, edit, position))
				.setNegativeButton("取消", null).show();
		// Returning true consumes the long press, so the normal item click does not also fire.
		return true;
	}
}
