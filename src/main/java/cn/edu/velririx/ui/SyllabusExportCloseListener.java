/*
 * Closes MySyllabusUi's export popup when its close view is tapped.
 */
package cn.edu.velririx.ui;

import android.view.View;

class SyllabusExportCloseListener implements View.OnClickListener {
	final MySyllabusUi owner;

	SyllabusExportCloseListener(MySyllabusUi owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.exportPopup.dismiss();
	}
}
