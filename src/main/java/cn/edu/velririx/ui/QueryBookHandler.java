/*
 * Applies the book search results to the query screen. Code 0 shows the first page, -1 reports no
 * match, and 1 refreshes the list after more books are added. Code -100 shows the page total,
 * while 100 and 101 hide and show the search box. The progress box is hidden after every message.
 */
package cn.edu.velririx.ui;

import android.app.AlertDialog;
import android.os.Message;
import android.view.View;

import cn.edu.velririx.component.BaseHandler;

class QueryBookHandler extends BaseHandler {

	final QueryBookUi queryBookUi;

	QueryBookHandler(QueryBookUi queryBookUi) {
		this.queryBookUi = queryBookUi;
	}

	@SuppressWarnings("deprecation")
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// 搜索完毕后展示搜索到的图书
		case 0: {
			// The loading footer is kept only when more than one page exists, so scrolling can ask
			// for the next page.
			if (queryBookUi.pageTotal <= 1) {
				queryBookUi.bookListView.removeFooterView(queryBookUi.loadingView);
			} else {
				queryBookUi.bookListView.addFooterView(queryBookUi.loadingView);
			}
			// 结果较少时清空输入并重新显示搜索框
			if (queryBookUi.books.size() < 3) {
				queryBookUi.searchEdit.setText("");
				queryBookUi.showSearchBox();
			}
			queryBookUi.bookListView.setAdapter(queryBookUi.adapter);
			break;
		}
		// 搜索完毕后未找到图书
		case -1: {
			new AlertDialog.Builder(queryBookUi).setMessage("没有您要检索的图书").setPositiveButton("",
					new QueryBookNotFoundListener(this)).show();
			break;
		}
		// 搜索完毕后展示更多的图书
		case 1: {
			queryBookUi.adapter.notifyDataSetChanged();
			// Once page reaches pageTotal the footer goes, since no page is left to load.
			if (queryBookUi.page >= queryBookUi.pageTotal) {
				queryBookUi.bookListView.removeFooterView(queryBookUi.loadingView);
			}
			break;
		}
		// 搜索完毕后显示总页数
		case -100: {
			// Shows pageTotal in the second line of the navigation title.
			queryBookUi.navigationView.setTitle2("" + queryBookUi.pageTotal + "");
			queryBookUi.searchEdit.requestFocus();
			queryBookUi.searchEdit.setText("");
			break;
		}
		// Codes 100 and 101 only toggle the search box, but they still reach the progress box step
		// below.
		case 100: {
			queryBookUi.searchBox.setVisibility(View.GONE);
			break;
		}
		case 101: {
			queryBookUi.searchBox.setVisibility(View.VISIBLE);
			break;
		}
		}
		// Skipped when the activity is finishing.
		if (queryBookUi.progressDialog.isShowing() && !queryBookUi.isFinishing()) {
			queryBookUi.progressDialog.dismiss();
		}
	}
}
