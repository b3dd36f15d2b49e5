/*
 * Starts a new book search from the typed keyword. It clears the old results and loading footer
 * first, then needs a network and a non-empty keyword. It resets paging and the load flags, shows
 * the progress box, hides the search box and starts a BookSearchThread.
 */
package cn.edu.velririx.ui;

import android.app.AlertDialog;
import android.view.View;

import cn.edu.velririx.component.ToastUtil;
import cn.edu.velririx.net.NetworkUtil;

class QueryBookSearchClickListener implements View.OnClickListener {

	final QueryBookUi queryBookUi;

	QueryBookSearchClickListener(QueryBookUi queryBookUi) {
		this.queryBookUi = queryBookUi;
	}

	@Override
	public void onClick(View v) {

		// Cleared even when the search does not start, so old results do not mix with new ones.
		queryBookUi.books.clear();
		queryBookUi.navigationView.setTitle2("");
		// 移除列表底部的加载视图
		if (queryBookUi.bookListView.getFooterViewsCount() != 0) {
			queryBookUi.bookListView.removeFooterView(queryBookUi.loadingView);
		}
		if (!NetworkUtil.isNetworkAvailable(queryBookUi)) {
			if (queryBookUi.progressDialog.isShowing()) {
				queryBookUi.progressDialog.dismiss();
			}
			// Without a network the dialog's button closes the whole query screen.
			new AlertDialog.Builder(queryBookUi).setMessage("").setPositiveButton(
					"", new QueryBookExitListener(this)).show();
		} else {
			// 获取此时用户所输入的关键字
			queryBookUi.keyword = queryBookUi.searchEdit.getText().toString().trim();
			// Each new keyword starts from page 1 with loadMore, needReload and cancelled cleared.
			queryBookUi.page = 1;
			queryBookUi.loadMore = false;
			queryBookUi.needReload = false;
			queryBookUi.cancelled = false;
			if (queryBookUi.keyword.length() == 0) {
				ToastUtil.show(queryBookUi, "");
			} else {
				queryBookUi.progressDialog.show();
				// 自动隐藏输入法
				queryBookUi.hideSearchBox();
				// Results come back through QueryBookHandler, which also hides the progress box.
				new BookSearchThread(this).start();
			}
		}
	}
}
