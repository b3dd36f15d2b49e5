/*
 * Creates the shared static captcha recognizer on a background thread if none exists yet.
 * CheckCodeFetchThread skips recognition while it is still null.
 */
package cn.edu.velririx.ui;

import cn.edu.velririx.checkcode.CaptchaRecognizer;

/**
 * 准备验证码识别器
 */
class CheckCodeRecognizeThread extends Thread {

	final ZzuWlanLoginUi wlanUi;

	CheckCodeRecognizeThread(ZzuWlanLoginUi wlanUi) {
		this.wlanUi = wlanUi;
	}

	@Override
	public void run() {
		if (ZzuWlanLoginUi.captchaRecognizer == null) {
			ZzuWlanLoginUi.captchaRecognizer = new CaptchaRecognizer();
		}
	}
}
