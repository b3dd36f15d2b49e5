/*
 * WebViewClient that loads each clicked link into the same view.
 */
package cn.edu.velririx.component;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 让WebView自己打开网页中的链接，而不是交给系统自带的浏览器
 */
public class PageClient extends WebViewClient {

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Returning true marks the navigation as handled, so WebView skips its default handling.
		return true;
	}
}
