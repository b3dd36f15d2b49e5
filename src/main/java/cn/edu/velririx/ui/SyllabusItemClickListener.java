/*
 * Shows a message dialog for the tapped grid cell, using the cell's content from syllabusNames and
 * the entry at the same position in syllabusInfos. Both lists are read by one index, so they must
 * stay aligned.
 */
package cn.edu.velririx.ui;

import android.view.View;
import android.widget.AdapterView;

import cn.edu.velririx.component.Dialogs;

import java.util.Map;

/**
 * 点击课表单元格显示详细信息
 */
class SyllabusItemClickListener implements AdapterView.OnItemClickListener {
	final MySyllabusUi owner;

	SyllabusItemClickListener(MySyllabusUi owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String name = (String) ((Map) owner.syllabusNames.get(position)).get("content");
		Dialogs.showMessageDialog(owner, (String) owner.syllabusInfos.get(position), name);
	}
}
