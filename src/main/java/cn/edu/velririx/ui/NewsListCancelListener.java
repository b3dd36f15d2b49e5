/*
 * Decides what cancelling the news loading dialog means for NewsListUi: during the first load it
 * closes the list, and later it clears canLoad.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

/**
 * 加载新闻时进度框被取消的处理
 * 
 */
class NewsListCancelListener implements DialogInterface.OnCancelListener {

	final NewsListUi newsListUi;

	NewsListCancelListener(NewsListUi newsListUi) {
		this.newsListUi = newsListUi;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// 首次加载标题时被取消则关闭新闻列表
		if (newsListUi.firstLoad) {
			newsListUi.firstLoad = false;
			newsListUi.finish();
		} else if (newsListUi.canLoad) {
			newsListUi.canLoad = false;
		}
	}
}
