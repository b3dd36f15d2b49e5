/*
 * When the captcha image is tapped, shows the progress dialog and reruns startLoginThread with
 * sessionKey emptied.
 */
package cn.edu.velririx.ui;

import android.view.View;

/**
 * 点击验证码图片时换一张验证码
 */
class ZzuWlanCheckCodeClickListener implements View.OnClickListener {

	final ZzuWlanLoginUi wlanUi;

	ZzuWlanCheckCodeClickListener(ZzuWlanLoginUi wlanUi) {
		this.wlanUi = wlanUi;
	}

	@Override
	public void onClick(View v) {
		// 清空会话号，重新取得会话号和验证码
		wlanUi.sessionKey = "";
		wlanUi.progressDialog.show();
		wlanUi.startLoginThread();
	}
}
