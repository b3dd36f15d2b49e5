/*
 * Static one-line Toast helpers: show uses LENGTH_SHORT and showLong uses LENGTH_LONG. Each call
 * must run on a thread with a Looper, normally the UI thread.
 */
package cn.edu.velririx.component;

import android.content.Context;
import android.widget.Toast;

/**
 * 显示Toast提示的工具类
 */
public class ToastUtil {

	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showLong(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}
}
