/*
 * Dialog button listener that opens its url with an ACTION_VIEW intent, letting the system choose
 * a handler such as a browser.
 */
package cn.edu.velririx.component;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 确定后用浏览器打开url
 */
class OpenUrlClickListener implements DialogInterface.OnClickListener {
	final Context context;
	final String url;

	OpenUrlClickListener(Context context, String url) {
		this.context = context;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// NEW_TASK is needed because startActivity from a non-Activity context requires it.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
