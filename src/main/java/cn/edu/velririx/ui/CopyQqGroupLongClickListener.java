/*
 * On a long press, vibrates, puts a fixed string on the clipboard and shows a confirmation toast.
 */
package cn.edu.velririx.ui;

import android.view.View;

import cn.edu.velririx.component.ToastUtil;
import cn.edu.velririx.util.ClipboardUtil;
import cn.edu.velririx.util.VibrateUtil;

/**
 * 复制QQ群长按点击事件监听
 */
class CopyQqGroupLongClickListener implements View.OnLongClickListener {


	CopyQqGroupLongClickListener(SettingAboutSoftwareUi ui) {
		this.ui = ui;
	}

	@Override
	public boolean onLongClick(View v) {
		VibrateUtil.vibrate(ui);
		ClipboardUtil.copyToClipboard(ui, "");
		ToastUtil.show(ui, "已经复制QQ群号到剪切板");
		// Returning false leaves the long press unconsumed by this listener.
		return false;
	}
	/** 所在Activity */
	final SettingAboutSoftwareUi ui;
}
