/*
 * Writes the edited text back into the syllabusNames map at the stored position, redraws the grid
 * and saves the cache. Example: typing "Math#101" stores "Math 101".
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import java.util.Map;

/**
 * 保存编辑过的课表单元格
 */
class SyllabusEditSaveListener implements DialogInterface.OnClickListener {
	final SyllabusItemLongClickListener owner;
	private final EditText edit;
	private final int position;

	SyllabusEditSaveListener(SyllabusItemLongClickListener owner, EditText edit, int position) {
		this.owner = owner;
		this.edit = edit;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// '#'是缓存的分隔符
		((Map) owner.owner.syllabusNames.get(position)).put("content", edit.getText().toString().replace('#', ' '));
		owner.owner.syllabusAdapter.notifyDataSetChanged();
		owner.owner.saveSyllabus();
	}
}
