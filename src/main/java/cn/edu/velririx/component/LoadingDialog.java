/*
 * Progress dialog preset with a loading message, which a touch outside the dialog cannot dismiss.
 * Callers such as BlackListHandler show and dismiss it around background work.
 */
package cn.edu.velririx.component;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载数据时显示的进度对话框
 */
public class LoadingDialog extends ProgressDialog {

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
		setMessage("正在加载...");
		setCanceledOnTouchOutside(false);
	}
}
