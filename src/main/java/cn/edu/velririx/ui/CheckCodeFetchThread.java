/*
 * Background login step for ZzuWlanLoginUi. Without a session key it fetches one, loads the
 * matching captcha image and tries the recognizer. If the student ID or captcha text is missing it
 * sends 1 so the user can type; otherwise it logs in, clears the session key and sends
 * loginResult. NetworkException sends -4. Messages go out only while isRunning is true, and
 * isRunning is set back to true at the end.
 */
package cn.edu.velririx.ui;

import cn.edu.velririx.exception.NetworkException;
import cn.edu.velririx.net.ServerAddress;

/**
 * 取得会话号和验证码图片；有账号和验证码时登录
 */
class CheckCodeFetchThread extends Thread {

	final ZzuWlanLoginUi wlanUi;

	CheckCodeFetchThread(ZzuWlanLoginUi wlanUi) {
		this.wlanUi = wlanUi;
	}

	@Override
	public void run() {
		try {
			// 没有会话号时取新的会话号和对应的验证码图片
			if (wlanUi.sessionKey.length() == 0) {
				wlanUi.sessionKey = wlanUi.fetchSessionKey();
				wlanUi.loadCaptcha(ServerAddress.resolve("http://203.0.113.20/checkcode.zzj?sessionid="
						+ wlanUi.sessionKey));
				// The code is reset for each new image, so an old one is never paired with a new
				// session.
				wlanUi.checkcode = "";
				if (ZzuWlanLoginUi.captchaRecognizer != null && wlanUi.captchaBitmap != null) {
					wlanUi.checkcode = ZzuWlanLoginUi.captchaRecognizer.recognize(wlanUi.captchaBitmap);
				}
			}
			// 没有账号或验证码时显示验证码图片，由用户输入
			if (wlanUi.studentId.length() == 0 || wlanUi.checkcode.length() == 0) {
				if (wlanUi.isRunning) {
					wlanUi.loginHandler.sendEmptyMessage(1);
				}
				return;
			}
			wlanUi.login();
			// 会话号已用过
			wlanUi.sessionKey = "";
			if (wlanUi.isRunning) {
				wlanUi.loginHandler.sendEmptyMessage(wlanUi.loginResult);
			}
		} catch (NetworkException e) {
			if (wlanUi.isRunning) {
				wlanUi.loginHandler.sendEmptyMessage(-4);
			}
		} finally {
			wlanUi.isRunning = true;
		}
	}
}
