/*
 * Cancel button of the favorite-label dialog: it dismisses the dialog that
 * FavoriteDialogClickListener stored on NewsLookUi, and nothing is saved.
 */
package cn.edu.velririx.ui;

import android.view.View;

class FavoriteCancelListener implements View.OnClickListener {

	final FavoriteDialogClickListener owner;

	FavoriteCancelListener(FavoriteDialogClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// 隐藏Dialog对话框
		owner.newsLookUi.dialog.dismiss();
	}
}
