/*
 * Close button of MyScoreUi's export popup, which dismisses it and exports nothing.
 */
package cn.edu.velririx.ui;

import android.view.View;

class ExportCloseClickListener implements View.OnClickListener {
	final MyScoreUi owner;

	ExportCloseClickListener(MyScoreUi owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.exportPopup.dismiss();
	}
}
