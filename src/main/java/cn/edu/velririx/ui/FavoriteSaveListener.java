/*
 * Saves the open article as a favorite after the label is checked. It needs a non-blank label and
 * a mounted SD card. It then writes the article text to a file, inserts a row with id, title, path
 * and label, reloads the favorites list and closes the database. Finally it dismisses the label
 * dialog, disables the store button and hides the progress box.
 */
package cn.edu.velririx.ui;

import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import cn.edu.velririx.component.ToastUtil;
import cn.edu.velririx.database.DbManager;
import cn.edu.velririx.util.FileUtil;

class FavoriteSaveListener implements View.OnClickListener {

	final FavoriteDialogClickListener owner;
	/**
	 * 收藏的新闻标题输入框
	 */
	private final EditText labelField;
	private final int newsId;
	private final String newsTitle;

	FavoriteSaveListener(FavoriteDialogClickListener owner, EditText labelField, int newsId, String newsTitle) {
		this.owner = owner;
		this.labelField = labelField;
		this.newsId = newsId;
		this.newsTitle = newsTitle;
	}

	@Override
	public void onClick(View v) {
		// Trimmed first, so a label of only spaces counts as empty.
		String label = labelField.getText().toString().trim();
		// 收藏标题为空时给出提示收藏标题为空
		if (label.length() == 0) {
			ToastUtil.show(owner.newsLookUi, "收藏标签为空");
		} else {
			// SD卡不存在时
			if (!FileUtil.isSdCardMounted()) {
				ToastUtil.show(owner.newsLookUi, "SD卡不存在，请安装后重试");
			} else {
				// Shown before the file and database work, and hidden at the end of this same
				// branch.
				owner.newsLookUi.progressDialog.show();
				// 写入文件
				String fileName = System.currentTimeMillis() + "";
				// The file name is the current time in milliseconds, so each save gets its own
				// name unless two happen in the same millisecond.
				FileUtil.saveFile(owner.newsLookUi.content, fileName);
				// 数据库操作管理对象
				owner.newsLookUi.favorites = new DbManager(owner.newsLookUi);
				// 将新闻添加到收藏列表中
				owner.newsLookUi.favorites.insertStore(newsId, newsTitle,
						Environment.getExternalStorageDirectory()+""+fileName,
						label);
				// 刷新收藏页面列表
				owner.newsLookUi.favorites.loadStoreTabItems();
				// 收藏完毕释放数据库连接
				owner.newsLookUi.favorites.close();
				// 隐藏收藏名称对话框
				owner.newsLookUi.dialog.dismiss();
				ToastUtil.show(owner.newsLookUi, "");
				// Disabled after a save so the same article cannot be stored twice from this
				// screen.
				owner.newsLookUi.storeButton.setText("");
				// 设置收藏按钮不可用
				owner.newsLookUi.storeButton.setEnabled(false);
				// 隐藏进度框
				if (owner.newsLookUi.progressDialog.isShowing() && !owner.newsLookUi.isFinishing()) {
					// Skipped while the activity is finishing, because its window may already be
					// going away.
					owner.newsLookUi.progressDialog.dismiss();
				}
			}
		}
	}
}
