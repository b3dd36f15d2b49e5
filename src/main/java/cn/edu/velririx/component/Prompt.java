/*
 * Thin layer over Dialogs and ToastUtil. showMessage reorders its arguments into Dialogs'
 * message-then-title order, and showError shows a short toast rather than a dialog.
 */
package cn.edu.velririx.component;

import android.content.Context;

/**
 * 导出结果的提示
 */
public class Prompt {

	public static void showMessage(Context context, String title, String text) {
		Dialogs.showMessageDialog(context, text, title);
	}

	public static void showError(Context context, String text) {
		ToastUtil.show(context, text);
	}
}
