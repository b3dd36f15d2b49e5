package cn.edu.velririx.ui;

import android.os.Message;

import cn.edu.velririx.component.BaseHandler;

class WelcomeHandler extends BaseHandler {
	final WelcomeUi	welcomeUi;

	WelcomeHandler(WelcomeUi welcomeUi) {
		this.welcomeUi = welcomeUi;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Skips when a double click has already gone to main, or the user has left (back).
		if (!welcomeUi.mainOpened && !welcomeUi.isFinishing()) {
			welcomeUi.goToMain();
		}
	}

}
