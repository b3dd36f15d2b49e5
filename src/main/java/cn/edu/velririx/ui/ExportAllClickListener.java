/*
 * Closes the export popup and writes all of MyScoreUi's sessions and summaries to an .xls file
 * under zzu/xls on external storage. The file is named scores plus the owner's formatted current
 * time.
 */
package cn.edu.velririx.ui;

import android.os.Environment;
import android.view.View;

import cn.edu.velririx.export.ExcelExporter;

import java.util.Date;

/**
 * 导出全部学期成绩
 */
class ExportAllClickListener implements View.OnClickListener {
	final MyScoreUi owner;

	ExportAllClickListener(MyScoreUi owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.exportPopup.dismiss();
		String path = Environment.getExternalStorageDirectory() + "/zzu/xls/scores"
				+ owner.dateFormat.format(new Date()) + ".xls";
		ExcelExporter.exportScoreTable(owner, owner.sessions, owner.summaries, path);
	}
}
