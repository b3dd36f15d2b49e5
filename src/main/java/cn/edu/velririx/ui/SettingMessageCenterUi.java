/*
 * Shows a server-hosted announcement page in a WebView with JavaScript on, UTF-8 as the default
 * text encoding and a single-column layout. PageClient is the WebView client, and
 * FileDownloadListener handles download links. ProgressChromeClient receives this activity, whose
 * progressBar field is package-visible.
 */
package cn.edu.velririx.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import cn.edu.velririx.R;
import cn.edu.velririx.component.FileDownloadListener;
import cn.edu.velririx.component.PageClient;
import cn.edu.velririx.net.ServerAddress;

/**
 * 小秘书设置界面中的消息中心模块
 * 
 * 
 */
public class SettingMessageCenterUi extends Activity {
	private WebView webView;
	ProgressBar progressBar;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
		setContentView(R.layout.setting_message_center_ui);

		webView = (WebView) findViewById(R.id.messageCenterWebView);
		webView.setWebViewClient(new PageClient());
		// The address goes through ServerAddress.resolve before it is loaded.
		webView.loadUrl(ServerAddress.resolve("http://203.0.113.25:8080/ZzuServer//mobileLookAnnouncement.jsp"));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus();
		webView.setHorizontalScrollBarEnabled(false);
		webView.setDownloadListener(new FileDownloadListener(this));

		// progressBar is assigned before ProgressChromeClient is attached, so the bar is already
		// set when the client starts getting progress callbacks.
		progressBar = (ProgressBar) findViewById(R.id.messageCenterProgressBar);
		WebSettings settings = webView.getSettings();
		settings.setDefaultTextEncodingName("UTF-8"); // 设置默认为utf-8
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 单列布局显示网页
		webView.setWebChromeClient(new ProgressChromeClient(this));
	}
}
