/*
 * Static helpers that build an AlertDialog and show it at once; each button without a listener
 * just closes the dialog.
 */
package cn.edu.velririx.component;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 常用对话框
 */
public class Dialogs {

	/**
	 * Parameter order is message, then title, which is the reverse of Prompt.showMessage.
	 */
	public static void showMessageDialog(Context context, String message, String title) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("确定", null).show();
	}

	/** 询问是否用浏览器打开url，确定后打开 */
	public static void showOpenInBrowserDialog(Context context, String url) {
		// Confirming hands the url to OpenUrlClickListener, while cancel only closes the dialog.
		new AlertDialog.Builder(context).setTitle("用浏览器打开").setMessage(url)
				.setPositiveButton("确定", new OpenUrlClickListener(context, url))
				.setNegativeButton("取消", null).show();
	}
}
