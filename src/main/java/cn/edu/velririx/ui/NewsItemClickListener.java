/*
 * Picks how to show a tapped news title. Titles containing "..." open their URL in an external
 * browser right away. Others show the progress box and start a NewsItemLoadThread, and
 * NewsListHandler then opens the article.
 */
package cn.edu.velririx.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * 新闻标题列表某项被点击时进行相应处理 <br>
 * 对于标题中出现"..."的会在浏览器中进行打开，其他的会在程序内进行打开
 * 
 */
class NewsItemClickListener implements AdapterView.OnItemClickListener {

	final NewsListUi newsListUi;

	NewsItemClickListener(NewsListUi newsListUi) {
		this.newsListUi = newsListUi;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Stored on NewsListUi because the load thread and the error dialog's browser button both
		// read it from there.
		newsListUi.newsUrl = (String) newsListUi.urls.get(position);
		// Each titleMaps entry is a map whose "content" value is the text shown in the row.
		String title = (String) ((Map) newsListUi.titleMaps.get(position)).get("content");
		// 对于标题中出现省略号的新闻会使用外部浏览器打开
		if ((title).indexOf("...") != -1) {
			Uri uriUrl = Uri.parse(newsListUi.newsUrl);
			Intent broswerIntent = new Intent(Intent.ACTION_VIEW, uriUrl);
			// Lets the browser start in a task of its own.
			broswerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			newsListUi.startActivity(broswerIntent);
		} else {
			// 显示进度框
			newsListUi.progressDialog.show();
			// 启动加载新闻线程
			new NewsItemLoadThread(NewsItemClickListener.this).start();
		}
	}
}
