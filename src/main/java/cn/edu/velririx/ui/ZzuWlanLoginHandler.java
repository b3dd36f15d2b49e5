/*
 * Turns codes from the wireless connect and login threads into UI updates: 1 shows the captcha
 * image and its recognised text, 0 is success, -1 to -3 are login failures that fetch a new
 * captcha, and -4 to -6 are timeouts or no network. resultText is reset first, so only codes that
 * set it produce a toast. The progress dialog is dismissed afterwards if it is still showing.
 */
package cn.edu.velririx.ui;

import android.os.Message;

import cn.edu.velririx.component.BaseHandler;
import cn.edu.velririx.component.ToastUtil;

/**
 * 无线网连接、验证码和登录结果的处理
 */
class ZzuWlanLoginHandler extends BaseHandler {

	final ZzuWlanLoginUi wlanUi;

	ZzuWlanLoginHandler(ZzuWlanLoginUi wlanUi) {
		this.wlanUi = wlanUi;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		wlanUi.resultText = null;
		switch (msg.what) {
		// 显示验证码图片和识别出的验证码
		case 1:
			wlanUi.checkcodeImage.setImageBitmap(wlanUi.captchaBitmap);
			wlanUi.checkcodeEdit.setText(wlanUi.checkcode);
			break;
		case 0:
			wlanUi.resultText = "登录成功";
			break;
		// 登录未成功，换一张验证码
		case -1:
		case -2:
		case -3:
			wlanUi.resultText = "登录失败";
			wlanUi.startLoginThread();
			break;
		case -4:
			wlanUi.resultText = "网络超时，请稍候再试";
			break;
		case -5:
			wlanUi.resultText = "没有找到可连接的无线网络";
			break;
		case -6:
			wlanUi.resultText = "无线网络连接超时";
			break;
		}
		if (wlanUi.resultText != null) {
			ToastUtil.show(wlanUi, wlanUi.resultText);
		}
		if (wlanUi.progressDialog.isShowing() && !wlanUi.isFinishing()) {
			wlanUi.progressDialog.dismiss();
		}
	}
}
