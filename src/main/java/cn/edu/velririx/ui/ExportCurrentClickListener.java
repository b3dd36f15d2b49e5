/*
 * Exports only the term shown in MyScoreUi, to an .xls file whose name holds the term number and
 * the time.
 */
package cn.edu.velririx.ui;

import android.os.Environment;
import android.view.View;

import cn.edu.velririx.export.ExcelExporter;

import java.util.Date;
import java.util.List;

/**
 * 导出当前学期成绩
 */
class ExportCurrentClickListener implements View.OnClickListener {
	final MyScoreUi owner;

	ExportCurrentClickListener(MyScoreUi owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.exportPopup.dismiss();
		// sessions is indexed in reverse term order. For example, with 8 terms, term 8 maps to
		// index 0 and term 1 maps to index 7.
		int index = owner.totalSessions - owner.currentSession;
		String path = Environment.getExternalStorageDirectory() + "/zzu/xls/score" + owner.currentSession
				+ owner.dateFormat.format(new Date()) + ".xls";
		ExcelExporter.exportSemesterReport(owner, (List) owner.sessions.get(index),
				(String) owner.summaries.get(index), path, owner.currentSession);
	}
}
