/*
 * Same flow as the brief export, but it passes true for the detailed layout and writes
 * syllabusDetail plus the formatted time as .xls under zzu/xls on external storage.
 */
package cn.edu.velririx.ui;

import android.os.Environment;
import android.view.View;

import cn.edu.velririx.export.ExcelExporter;

import java.util.Date;

/**
 * 导出详细版课程表
 */
class ExportDetailedClickListener implements View.OnClickListener {
	final MySyllabusUi owner;

	ExportDetailedClickListener(MySyllabusUi owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.exportPopup.dismiss();
		String path = Environment.getExternalStorageDirectory() + "/zzu/xls/syllabusDetail"
				+ owner.dateFormat.format(new Date()) + ".xls";
		ExcelExporter.exportSyllabus(owner, owner.syllabusNames, owner.syllabusInfos, path, true);
	}
}
