/*
 * Waits 2.5 seconds off the UI thread, then sends message 0 to the welcome handler, which opens
 * the main screen. If interrupted, it sends nothing.
 */
package cn.edu.velririx.ui;

class WelcomeDelayThread extends Thread {
	final WelcomeUi	welcomeUi;

	WelcomeDelayThread(WelcomeUi welcomeUi) {
		this.welcomeUi = welcomeUi;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(2500);
			welcomeUi.welcomeHandler.sendEmptyMessage(0);
		}
		catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
