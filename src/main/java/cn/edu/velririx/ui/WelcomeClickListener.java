/*
 * Lets a double tap skip the welcome screen, but only once it is initialized.
 */
package cn.edu.velririx.ui;

import android.view.View;

class WelcomeClickListener implements View.OnClickListener {
	final WelcomeUi	welcomeUi;

	WelcomeClickListener(WelcomeUi welcomeUi) {
		this.welcomeUi = welcomeUi;
	}

	@Override
	public void onClick(View v) {
		// 500毫秒内连续点击两次时跳过欢迎页
		if ((System.currentTimeMillis() - welcomeUi.lastClickTime < 500 && welcomeUi.initialized)) {
			// mainOpened is set before goToMain so the delayed WelcomeHandler message does not
			// open main a second time.
			welcomeUi.mainOpened = true;
			welcomeUi.goToMain();
		}
		else {
			// Taps 300 ms apart open main; taps 600 ms apart only record the new time here.
			welcomeUi.lastClickTime = System.currentTimeMillis();
		}
	}

}
