/*
 * Connects to an open wireless network off the UI thread. It scans for a network, reuses a
 * configured network id or adds a new configuration, waits for the connection, and then starts the
 * login thread with sessionKey cleared. loginHandler receives -5 when no network is found and -6
 * on ConnectionException, but only while isRunning holds. isRunning is set back to true at the
 * end.
 */
package cn.edu.velririx.ui;

import android.net.wifi.ScanResult;

import cn.edu.velririx.exception.ConnectionException;

/**
 * 连接校园无线网，连上后取验证码
 */
class WifiConnectThread extends Thread {

	final ZzuWlanLoginUi wlanUi;

	WifiConnectThread(ZzuWlanLoginUi wlanUi) {
		this.wlanUi = wlanUi;
	}

	@Override
	public void run() {
		try {
			ScanResult scanResult = wlanUi.scanOpenNetwork();
			// 附近没有可连接的无线网络
			if (scanResult == null) {
				if (wlanUi.isRunning) {
					wlanUi.loginHandler.sendEmptyMessage(-5);
				}
				return;
			}
			int networkId = wlanUi.findOpenNetworkId();
			// 还没有配置过时新建配置
			if (networkId == -1) {
				networkId = wlanUi.wifiManager.addNetwork(wlanUi.createConfiguration(scanResult));
			}
			wlanUi.waitForNetwork(networkId);
			// 连上后用新的会话号和验证码
			if (wlanUi.waiting && wlanUi.isRunning) {
				wlanUi.sessionKey = "";
				wlanUi.startLoginThread();
			}
		} catch (ConnectionException e) {
			if (wlanUi.isRunning) {
				wlanUi.loginHandler.sendEmptyMessage(-6);
			}
		} finally {
			wlanUi.isRunning = true;
		}
	}
}
