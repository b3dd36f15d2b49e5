/*
 * Robolectric tests of the campus WLAN login screen ZzuWlanLoginUi. Each test plants a fake Wi-Fi
 * scan result through the shadowed WifiManager, then opens the screen and drives it through its
 * views. The tests then check toasts, the 18-character session key, the captcha image and the edit
 * fields. The three tests cover a failed login, the open-network path with the back key, and an
 * unreachable server set through the velririx.server system property.
 */
package cn.edu.velririx.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;

import cn.edu.velririx.R;

public class WlanTest extends TabCase {

	/**
	 * Gives the shadow WifiManager exactly one scan result, with the given SSID and a -50 dBm
	 * level. It returns the manager so that a test can read back the networks the screen
	 * configured.
	 */
	static WifiManager hostWifi(String ssid) {
		WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		ScanResult r = new ScanResult();
		r.SSID = ssid;
		r.BSSID = "00:11:22:33:44:55";
		r.level = -50;
		shadowOf(wifi).setScanResults(Arrays.asList(r));
		return wifi;
	}

	@Test
	public void scanCaptchaTypedCodeAndLoginPostEndWithTheResultMessage() {
		hostWifi("ZZU-WLAN");
		startMain();
		Intent i = tap(2, 5);
		ZzuWlanLoginUi ui = open(ZzuWlanLoginUi.class, i);
		await(() -> "没有找到可连接的无线网络".equals(toast()));
		// Tapping the captcha image requests a session key and captcha. The key is kept so it can
		// be compared after the login.
		ui.checkcodeImage.performClick();
		await(() -> ui.checkcodeImage.getDrawable() != null);
		String key = ui.sessionKey;
		assertEquals(18, key.length());
		assertNotNull(ui.captchaBitmap);
		assertEquals("", ui.checkcodeEdit.getText().toString());
		ui.accountEdit.setText("20107710101");
		ui.passwordEdit.setText("abc123");
		ui.checkcodeEdit.setText("1234");
		ui.findViewById(R.id.wifiButton1).performClick();
		// A failed login must leave a new 18-character key that differs from the saved one, and
		// the typed code must be cleared, as the next assertion checks.
		await(() -> "登录失败".equals(toast()) && ui.sessionKey.length() == 18 && !ui.sessionKey.equals(key));
		assertEquals("", ui.checkcodeEdit.getText().toString());

		// Reopening with the same intent shows the password typed before once the account is
		// entered again.
		ZzuWlanLoginUi again = open(ZzuWlanLoginUi.class, i);
		again.accountEdit.setText("20107710101");
		assertEquals("abc123", again.passwordEdit.getText().toString());
	}

	@Test
	public void connectsToTheOpenNetworkThenFetchesTheCaptchaAndACancelledWaitEndsTheScreen() {
		WifiManager wifi = hostWifi("");
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ZzuWlanLoginUi.class);
		ZzuWlanLoginUi ui = open(ZzuWlanLoginUi.class, i);
		settle();
		// The open network is stored with its SSID in quotes, which here gives two quote marks for
		// the empty SSID. It is enabled with the disable-others flag set.
		assertEquals("\"\"", wifi.getConfiguredNetworks().get(0).SSID);
		assertTrue(shadowOf(wifi).getLastEnabledNetwork().second);
		// Pressing back while the screen waits for the connection must finish it before any
		// session key is fetched.
		ui.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		await(() -> ui.isFinishing());
		assertEquals("", ui.sessionKey);

		// With Wi-Fi reported as connected, a fresh screen goes on to fetch the key and captcha
		// and stays open.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
						ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		ZzuWlanLoginUi connected = open(ZzuWlanLoginUi.class, i);
		await(() -> connected.sessionKey.length() == 18 && connected.checkcodeImage.getDrawable() != null);
		assertFalse(connected.isFinishing());
	}

	@Test
	public void anUnreachablePortalSaysNetworkTimeoutForTheLoginPostAndTheCaptcha() {
		hostWifi("ZZU-WLAN");
		ZzuWlanLoginUi ui = open(ZzuWlanLoginUi.class, new Intent(RuntimeEnvironment.getApplication(), ZzuWlanLoginUi.class));
		await(() -> "没有找到可连接的无线网络".equals(toast()));
		ui.checkcodeImage.performClick();
		await(() -> ui.checkcodeImage.getDrawable() != null);
		// Port 1 on the loopback address is set as the server before the login requests.
		System.setProperty("velririx.server", "127.0.0.1:1");
		ui.accountEdit.setText("20107710101");
		ui.findViewById(R.id.wifiButton1).performClick();
		// Checked right after the tap without await, so the missing password and code are rejected
		// before any request.
		assertEquals("请填写账号、密码和验证码", toast());
		ui.passwordEdit.setText("abc123");
		ui.checkcodeEdit.setText("1234");
		ui.findViewById(R.id.wifiButton1).performClick();
		await(() -> "网络超时，请稍候再试".equals(toast()));
		// An empty captcha stops the login tap at the field check. The captcha refresh must then
		// end with the timeout toast and the progress dialog closed.
		ui.checkcodeEdit.setText("");
		ui.findViewById(R.id.wifiButton1).performClick();
		ui.checkcodeImage.performClick();
		await(() -> "网络超时，请稍候再试".equals(toast()) && !ui.progressDialog.isShowing());
	}
}
