/*
 * Puts plain text on the system clipboard through the older android.text.ClipboardManager,
 * replacing what it held.
 */
package cn.edu.velririx.util;

import android.content.Context;
import android.text.ClipboardManager;

/**
 * 剪切板操作工具类
 */
public class ClipboardUtil {
	public static void copyToClipboard(Context context, String text) {
		@SuppressWarnings("deprecation")
		ClipboardManager clipboard = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setText(text);
	}
}
