/*
 * Handles WebView download requests by starting a service through an implicit intent with a custom
 * action. The intent carries only the url; user agent, content disposition, MIME type and length
 * are dropped.
 */
package cn.edu.velririx.component;

import android.content.Context;
import android.content.Intent;
import android.webkit.DownloadListener;

/**
 * WebView中的下载交给DownloadService
 */
public class FileDownloadListener implements DownloadListener {
	final Context context;

	public FileDownloadListener(Context context) {
		this.context = context;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		Intent intent = new Intent("cn.edu.velririx.intent.DownloadService");
		intent.putExtra("url", url);
		context.startService(intent);
	}
}
