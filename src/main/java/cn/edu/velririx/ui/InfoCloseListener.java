/*
 * Closes the help detail screen when the bound view is clicked.
 */
package cn.edu.velririx.ui;

import android.view.View;

class InfoCloseListener implements View.OnClickListener {
	final ShowUseHelpInfoUi	infoUi;

	InfoCloseListener(ShowUseHelpInfoUi infoUi) {
		this.infoUi = infoUi;
	}

	@Override
	public void onClick(View v) {
		infoUi.finish();
	}

}
