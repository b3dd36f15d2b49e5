/*
 * Builds and shows the dialog in which the user names a favorite for the open article. It inflates
 * the label layout and wires its Save button to a FavoriteSaveListener, which is given the
 * article's id and title. Its Cancel button gets a FavoriteCancelListener. The dialog is kept in
 * NewsLookUi.dialog so both button listeners can dismiss it.
 */
package cn.edu.velririx.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.edu.velririx.R;

class FavoriteDialogClickListener implements View.OnClickListener {

	final NewsLookUi newsLookUi;
	/**
	 * 新闻ID
	 */
	private final int newsId;
	/**
	 * 新闻标题
	 */
	private final String newsTitle;

	FavoriteDialogClickListener(NewsLookUi newsLookUi, int newsId, String newsTitle) {
		this.newsLookUi = newsLookUi;
		this.newsId = newsId;
		this.newsTitle = newsTitle;
	}

	@Override
	public void onClick(View v) {
		// 显示收藏对话框
		View dialogContent = LayoutInflater.from(newsLookUi).inflate(R.layout.store_lable_ui, null);
		// 收藏标题输入框
		EditText lableEditText = (EditText) dialogContent.findViewById(R.id.storeEditText);
		// 保存按钮
		Button okButton = (Button) dialogContent.findViewById(R.id.storeButtonOk);
		// 取消按钮
		Button cancelButton = (Button) dialogContent.findViewById(R.id.storeButtonCancel);
		// 保存按钮点击事件
		okButton.setOnClickListener(new FavoriteSaveListener(this, lableEditText, newsId, newsTitle));
		// 取消按钮点击事件
		cancelButton.setOnClickListener(new FavoriteCancelListener(this));
		// 显示输入标题对话框
		newsLookUi.dialog = new AlertDialog.Builder(newsLookUi).create();
		// The dialog is stored on the activity before being shown, because the Save and Cancel
		// listeners reach it only through that field; zero spacing keeps the inflated layout edge
		// to edge.
		newsLookUi.dialog.setView(dialogContent, 0, 0, 0, 0);
		newsLookUi.dialog.show();
	}
}
