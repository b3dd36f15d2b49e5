/*
 * Cancel button on the feedback screen: it dismisses the loading dialog first, so no dialog is
 * left on a finished activity, then finishes the screen.
 */
package cn.edu.velririx.ui;

import android.view.View;

/**
 * 取消按钮监听
 */
class SuggestCloseListener implements View.OnClickListener {
	final SettingSuggestUi	suggestUi;

	SuggestCloseListener(SettingSuggestUi suggestUi) {
		this.suggestUi = suggestUi;
	}

	@Override
	public void onClick(View v) {
		suggestUi.loadingDialog.dismiss();
		suggestUi.finish();
	}

}
