/*
 * Opens the news list for the tapped category, but only when a network is available; otherwise it
 * shows a toast and stays on the tab.
 */
package cn.edu.velririx.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.edu.velririx.component.ToastUtil;
import cn.edu.velririx.net.NetworkUtil;

/**
 * 新闻公告不同项目被点击时启动新闻列表
 * 
 */
class NewsTabItemClickListener implements AdapterView.OnItemClickListener {

	final NewsTabUi newsTabUi;

	NewsTabItemClickListener(NewsTabUi newsTabUi) {
		this.newsTabUi = newsTabUi;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Checked before starting the list, so without a network no title load is tried.
		if (!NetworkUtil.isNetworkAvailable(newsTabUi)) {
			ToastUtil.show(newsTabUi, "小秘书发现网络存在问题，请检查");
		} else {
			Intent news = new Intent();
			news.setClass(newsTabUi, NewsListUi.class);
			// The row position is sent as "type", so the order of the tab rows decides which list
			// is opened.
			news.putExtra("type",position);
			newsTabUi.startActivity(news);
		}
	}
}
