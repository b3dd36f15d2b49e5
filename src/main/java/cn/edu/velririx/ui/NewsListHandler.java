/*
 * Turns the news load threads' result codes into UI. Code 0 shows the title list, and 1 opens
 * NewsLookUi with the article and an icon for the list type. Code -1 shows a dialog whose button
 * closes the list, while -2 offers opening the article in a browser. The progress box is hidden
 * after every message.
 */
package cn.edu.velririx.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Message;
import android.widget.SimpleAdapter;

import cn.edu.velririx.R;
import cn.edu.velririx.component.BaseHandler;

/**
 * 新闻标题列表加载完成后进行处理的消息Handler
 * 
 */
class NewsListHandler extends BaseHandler {

	final NewsListUi newsListUi;

	NewsListHandler(NewsListUi newsListUi) {
		this.newsListUi = newsListUi;
	}

	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// 首次加载好标题之后加载新闻列表
		case 0: {
			// Builds the adapter from titleMaps, shown one "content" value per row.
			SimpleAdapter adapter = new SimpleAdapter(newsListUi, newsListUi.titleMaps,
					R.layout.news_item_ui, new String[] { "content" }, new int[] { R.id.newsline });
			newsListUi.newsListView.setAdapter(adapter);
			break;
		}
		case 1: {
			Intent intent = new Intent(newsListUi, NewsLookUi.class);
			// 默认使用郑大新闻的图标
			int sort = R.drawable.zhengdanews;
			switch (newsListUi.type) {
			case 1: {
				sort = R.drawable.zhengdanotice;
				break;
			}
			case 2: {
				sort = R.drawable.jiaowugonggao;
				break;
			}
			case 3: {
				sort = R.drawable.studentwork;
				break;
			}
			case 4: {
				sort = R.drawable.zhaopin;
				break;
			}
			}
			intent.putExtra("sort", sort);
			intent.putExtra("url", newsListUi.newsUrl);
			// Sends along the article content that loadNews stored in html.
			intent.putExtra("content", newsListUi.html);
			newsListUi.startActivity(intent);
			break;
		}
		// 加载新闻列表出错
		case -1: {
			// Its button finishes the list screen, since without titles nothing can be shown.
			new AlertDialog.Builder(newsListUi).setMessage("").setPositiveButton(
					"", new FinishOnClickListener(this)).show();
			break;
		}
		// 单条新闻加载出错
		case -2: {
			// Last case, so ending without a break changes nothing. One button opens newsUrl in a
			// browser and the other just closes the dialog.
			new AlertDialog.Builder(newsListUi).setMessage(
					"小秘书尽力了，但是还是不能解析相应内容，您可以长点击后选择在浏览器中打开").setPositiveButton("",
					new OpenInBrowserListener(this)).setNegativeButton("",
					new CancelClickListener(this)).show();
		}
		}
		// 隐藏进度框
		if (newsListUi.progressDialog.isShowing() && !newsListUi.isFinishing()) {
			// Skipped when the activity is finishing, so no dialog is touched on a screen that is
			// closing.
			newsListUi.progressDialog.dismiss();
		}
	}
}
