/*
 * Opens each screen behind the settings tab by tapping its entry in MainUi, capturing the started
 * intent and building the screen from it, then exercises that screen. Some tests reach into the
 * app's local backends: an SMTP server for feedback, an HTTP server for update checks, and chunked
 * servers for DownloadService, whose notifications are read back through the notification shadow.
 * Static UI fields and system properties outlive each test, so the tests reset Constants.theme,
 * HomeTabUi.isLoggedIn and the velririx properties around their use. The push-message and
 * navigation-tips screens are driven directly, without going through the settings tab.
 */
package cn.edu.velririx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import backend.SmtpServer;
import cn.edu.velririx.R;
import cn.edu.velririx.config.Constants;
import cn.edu.velririx.exception.NetworkException;
import cn.edu.velririx.exception.ServerConfigException;
import cn.edu.velririx.service.DownloadService;
import cn.jpush.android.api.JPushInterface;

/** The settings tab's screens, from its entries in MainUi; the push message and the navigation tips screen. */
public class SettingsTest extends TabCase {
	/** Taps an entry of the settings tab and opens the screen it starts. */
	<T extends Activity> T entry(int id, Class<T> c) {
		// Looks the entry up on the settings tab and fails fast if the tap starts some other
		// screen.
		settings().findViewById(id).performClick();
		Intent i = next();
		assertEquals(c.getName(), i.getComponent().getClassName());
		return open(c, i);
	}

	SettingTabUi settings() {
		// The login flag is static and survives earlier tests, so it is cleared before MainUi
		// builds its tabs.
		HomeTabUi.isLoggedIn = false;
		startMain();
		// After startMain the static checkbox belongs to the newly built settings tab, so its
		// context is that tab's activity.
		return (SettingTabUi) SettingTabUi.rememberPasswordBox.getContext();
	}

	/**
	 * This hides TabCase's press; it idles only the main looper instead of running a full settle.
	 */
	static void press(int button) {
		((AlertDialog) dialog()).getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void togglesAreStoredMirroredAndPushOffAsksFirst() {
		SettingTabUi tab = settings();
		SharedPreferences info = tab.getSharedPreferences("info", 0);
		SettingTabUi.rememberPasswordBox.performClick();
		SettingTabUi.autoLoginBox.performClick();
		SettingTabUi.noPicBox.performClick();
		assertTrue(info.getBoolean("rememberpassword", false) && info.getBoolean("autologin", false));
		// Turning on the no-picture mode also records "hastelluser", alongside its own flag.
		assertTrue(info.getBoolean("nopic", false) && info.getBoolean("hastelluser", false));
		// The settings checkboxes are mirrored onto the home tab's static login checkboxes, so
		// unticking one unticks the other as well.
		assertTrue(HomeTabUi.rememberCheckBox.isChecked() && HomeTabUi.autoLoginCheckBox.isChecked());
		SettingTabUi.rememberPasswordBox.performClick();
		assertFalse(info.getBoolean("rememberpassword", true) || HomeTabUi.rememberCheckBox.isChecked());

		// Turning push off asks first: cancelling leaves the switch on and push running,
		// confirming stores the off state and stops push, and turning it back on needs no dialog.
		SettingTabUi.pushSwitchBox.performClick();
		press(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(SettingTabUi.pushSwitchBox.isChecked() && !JPushInterface.isPushStopped(tab));
		SettingTabUi.pushSwitchBox.performClick();
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(!info.getBoolean("jpush_switch", true) && JPushInterface.isPushStopped(tab));
		SettingTabUi.pushSwitchBox.performClick();
		assertTrue(info.getBoolean("jpush_switch", false) && !JPushInterface.isPushStopped(tab));
	}

	@Test
	public void themeTwoRestartsMainWithItsLayoutAndIcons() {
		SettingThemeChooseUi ui = entry(R.id.settingui, SettingThemeChooseUi.class);
		ui.findViewById(R.id.theme2).performClick();
		ui.findViewById(R.id.themeButton).performClick();
		// The second theme is stored as index 1.
		assertEquals(1, ui.getSharedPreferences("info", 0).getInt("theme", 0));
		Intent restart = next();
		// The chooser and the old MainUi both finish, and the restart intent is opened by hand to
		// get the new MainUi.
		assertTrue(ui.isFinishing() && main.isFinishing());
		MainUi main2 = open(MainUi.class, restart);
		assertEquals(R.drawable.tab_bg2,
				shadowOf(main2.findViewById(R.id.home_tab).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.book2, ((Map) ToolsTabUi.adapter.getItem(0)).get("image"));
		// Constants.theme is static, so it is put back to 0 for later tests that build screens
		// without startMain.
		Constants.theme = 0;
	}

	@Test
	public void feedbackChecksTheFormAndMailsTheSuggestion() throws Exception {
		SettingSuggestUi ui = entry(R.id.settingsuggest, SettingSuggestUi.class);
		View send = ui.findViewById(R.id.suggestbtn1);
		ui.suggestContentEdit.setText("short");
		send.performClick();
		assertEquals("您的建议是不是有点短了？再写一点吧", toast());
		ui.suggestContentEdit.setText("Please add a dark theme");
		send.performClick();
		assertEquals("您的邮箱没有填写，填写了小秘书才能够给您及时的回复", toast());
		ui.userMailEdit.setText("student@example.com");
		send.performClick();
		// the mail pattern is a hidden "": no typed mail matches it, so the screen stops here
		assertEquals("您的邮箱格式是不是有点不正确，修改一下吧", toast());

		// Port 0 lets the server take a free port, and the property hands its address to the mail
		// sender.
		SmtpServer smtp = SmtpServer.start(0);
		System.setProperty("velririx.smtp", "127.0.0.1:" + smtp.getPort());
		try {
			ui.loadingDialog.show();
			// The form checks stop at the mail pattern, so the mail thread is started directly
			// with the typed address, and the loading dialog it closes is shown first.
			new MailFeedbackThread(new SuggestSubmitClickListener(ui), "student@example.com").start();
			// Up to twenty settles, stopping early once the thread's result has closed the loading
			// dialog.
			for (int i = 0; i < 20 && ui.loadingDialog.isShowing(); i++) {
				settle();
			}
			String mail = smtp.getMessages().get(0).data;
			assertTrue(mail.contains("userMail:student@example.com") && mail.contains("userSuggest:Please add a dark theme"));
			assertEquals("您的建议发送成功,非常的感谢您", toast());
			assertTrue(ui.isFinishing() && !ui.loadingDialog.isShowing());
		} finally {
			smtp.stop();
			// The property is cleared even on failure, so later code never aims at the stopped
			// server.
			System.clearProperty("velririx.smtp");
		}
	}

	@Test
	public void messageCentreOpensTheAnnouncementsWithAProgressBar() {
		SettingMessageCenterUi ui = entry(R.id.settingrecommend, SettingMessageCenterUi.class);
		WebView web = (WebView) ui.findViewById(R.id.messageCenterWebView);
		// The announcements page is loaded from the local backend's port, with a double slash
		// before the page name.
		assertEquals("http://127.0.0.1:" + backend.getPort() + "/ZzuServer//mobileLookAnnouncement.jsp",
				shadowOf(web).getLastLoadedUrl());
		// A progress value below 100 shows the bar at that value, and 100 hides it.
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
		assertEquals(View.VISIBLE, ui.progressBar.getVisibility());
		assertEquals(40, ui.progressBar.getProgress());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertEquals(View.GONE, ui.progressBar.getVisibility());
		// A download inside the page starts a service that carries the file's URL as its "url"
		// extra.
		shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1/a.pdf", null, null, "application/pdf", 9);
		assertEquals("http://127.0.0.1/a.pdf", shadowOf(ui).getNextStartedService().getStringExtra("url"));
	}

	@Test
	public void useHelpListsTwelveQuestionsAndShowsAnAnswer() {
		SettingUseHelpUi ui = entry(R.id.settingusehelp, SettingUseHelpUi.class);
		ListView list = (ListView) ui.findViewById(R.id.showListView);
		assertEquals(12, list.getAdapter().getCount());
		assertEquals("无图模式是什么", ((Map) list.getAdapter().getItem(2)).get("problem"));
		click(list, 2);
		ShowUseHelpInfoUi info = open(ShowUseHelpInfoUi.class, next());
		TextView answer = (TextView) info.findViewById(R.id.useHelp);
		assertTrue(answer.getText().toString().startsWith("小秘书中在设置中有一个无图模式开关"));
		// Tapping the answer closes the answer screen.
		answer.performClick();
		assertTrue(info.isFinishing());
	}

	/** Runs DownloadService as started by intent; returns each notification it shows after the first. */
	static List<String> download(Intent intent) throws InterruptedException {
		// The download folder has to exist before the service writes to it.
		new File(Environment.getExternalStorageDirectory(), "zzu/download").mkdirs();
		// startCommand with flags 0 and start id 1 runs one delivery of intent.
		Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		List<String> shown = new ArrayList<String>();
		// The first notification is the baseline and is not returned. The loop ends once at least
		// one change is recorded and the latest text no longer has a '%', which progress texts
		// carry, or after 2000 passes.
		String last = notice(nm);
		for (int i = 0; i < 2000 && (shown.isEmpty() || last.contains("%")); i++) {
			// When the looper is idle, the test sleeps 5 ms so the download thread can post more
			// work.
			if (looper.isIdle()) {
				Thread.sleep(5);
			} else {
				looper.runOneTask();
				if (!notice(nm).equals(last)) {
					// A text is recorded only when it differs from the last one, so repeated posts
					// of the same percentage count once.
					shown.add(last = notice(nm));
				}
			}
		}
		return shown;
	}

	static String notice(NotificationManager nm) {
		// Only one download runs here, so the first notification is the one being updated.
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		// The title and text are joined with ": ", giving for example "zzu_helper_2.40.apk: 已经下载:
		// 99%".
		return shadowOf(n).getContentTitle() + ": " + shadowOf(n).getContentText();
	}


	@Test
	public void aboutCopiesAndUpdatesThroughTheDownloadService() throws Exception {
		SettingAboutSoftwareUi ui = entry(R.id.settingaboutus, SettingAboutSoftwareUi.class);
		ui.findViewById(R.id.softwareContent).performLongClick();
		assertEquals("已经复制QQ群号到剪切板", toast());
		// the QQ group number copied is a hidden ""
		assertTrue(((ClipboardManager) ui.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());

		ui.findViewById(R.id.softwarecheckupdate).performClick();
		for (int i = 0; i < 20 && ui.loadingDialog.isShowing(); i++) {
			settle();
		}
		// State 1 follows a check against the backend's version, whereas the served 2.33 in the
		// update test leaves 0.
		assertEquals(1, ui.updateState);
		assertTrue(shadowOf((AlertDialog) dialog()).getMessage().toString().contains("①新增校园地图定位\n②修正课程表导出问题"));
		press(AlertDialog.BUTTON_POSITIVE);
		Intent start = shadowOf(ui).getNextStartedService();
		assertEquals("cn.edu.velririx.intent.DownloadService", start.getAction());
		List<String> shown = download(start);
		// Every progress text except the final one must show a larger percentage than the one
		// before. The number is read between the last space and the trailing '%', so "已经下载: 37%"
		// gives 37; p starts at 0 and takes each new value after the comparison.
		for (int i = 0, p = 0; i < shown.size() - 1; i++) {
			String s = shown.get(i);
			assertTrue(s, p < (p = Integer.parseInt(s.substring(s.lastIndexOf(' ') + 1, s.length() - 1))));
		}
		assertEquals("zzu_helper_2.40.apk: 已经下载: 99%", shown.get(shown.size() - 2));
		assertEquals("zzu_helper_2.40.apk: 点击打开文件", shown.get(shown.size() - 1));
		File apk = new File(Environment.getExternalStorageDirectory(), "zzu/download/zzu_helper_2.40.apk");
		// 48 KiB, that is 49152 bytes, which is the size the backend serves for this file.
		assertEquals(48 * 1024, apk.length());
		// The finished notification's content intent opens the saved apk with the package-archive
		// type.
		Intent view = shadowOf(shadowOf((NotificationManager) ui.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications().get(0).contentIntent).getSavedIntent();
		assertEquals(Uri.fromFile(apk), view.getData());
		assertEquals("application/vnd.android.package-archive", view.getType());
	}

	@Test
	public void pushMessageBecomesANotificationOpeningItsText() {
		Context app = RuntimeEnvironment.getApplication();
		// The ticker and the shown text both keep the message's text with its HTML tags removed.
		app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
				.putExtra(JPushInterface.EXTRA_MESSAGE, "<p>期末<b>考试</b>安排</p>"));
		settle();
		Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
		assertEquals("期末考试安排", n.tickerText);
		ShowPushMessageUi ui = open(ShowPushMessageUi.class, shadowOf(n.contentIntent).getSavedIntent());
		TextView text = (TextView) ui.findViewById(R.id.showpushmessage);
		assertEquals("期末考试安排", text.getText().toString());
		text.performClick();
		// A tap only shows a hint, while a long click is consumed and closes the screen.
		assertEquals("长点击关闭窗口", toast());
		assertTrue(text.performLongClick());
		assertTrue(ui.isFinishing());
	}

	@Test
	public void navigationTipsCloseByTheirButton() {
		MyNavigationTipsUi ui = Robolectric.setupActivity(MyNavigationTipsUi.class);
		ui.findViewById(R.id.navigationButton).performClick();
		assertTrue(ui.isFinishing());
	}

	/** Serves body[0], URL-encoded, at every path, as the update servlet does. */
	static HttpServer serve(final String[] body) throws IOException {
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		s.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				byte[] b = URLEncoder.encode(body[0], "UTF-8").getBytes("UTF-8");
				ex.sendResponseHeaders(200, b.length);
				ex.getResponseBody().write(b);
				ex.close();
			}
		});
		s.start();
		System.setProperty("velririx.server", "127.0.0.1:" + s.getAddress().getPort());
		return s;
	}

	@Test
	public void updateCheckComparesTheVersionAndTellsServerFaults() throws Exception {
		SettingAboutSoftwareUi ui = Robolectric.setupActivity(SettingAboutSoftwareUi.class);
		// The url has no scheme and the update content has a space, which shows the rewriting
		// checked below.
		String[] body = { "<version>2.33</version><url>127.0.0.1/download/a.apk</url><updateContent>a b</updateContent>" };
		HttpServer s = serve(body);
		ui.updateState = 1;
		ui.checkUpdate();
		assertEquals(0, ui.updateState);
		assertEquals("http://127.0.0.1/download/a.apk", ui.updateUrl);
		assertEquals("a\nb", ui.updateContent);
		// A reply that is not the expected XML raises ServerConfigException, while a stopped
		// server raises NetworkException.
		body[0] = "<html>busy</html>";
		try {
			ui.checkUpdate();
			fail();
		} catch (ServerConfigException e) {
		}
		s.stop(0);
		try {
			ui.checkUpdate();
			fail();
		} catch (NetworkException e) {
		}
	}

	@Test
	public void downloadErrorShowsTheErrorNotification() throws Exception {
		Intent start = new Intent("cn.edu.velririx.intent.DownloadService")
				.putExtra("url", "http://127.0.0.1:" + backend.getPort() + "/download/missing.apk");
		// A missing file gives a single error notification with no progress texts before it.
		assertEquals(Arrays.asList("下载错误: 点击关闭"), download(start));
	}

	/** Runs the main looper until n notifications offer to open their file, at most about ten seconds; returns their intents. */
	static List<Intent> opened(NotificationManager nm, int n) throws InterruptedException {
		// The list is rebuilt from every notification on each pass, keeping those whose content
		// intent is a VIEW. The loop stops once n are found or after 2000 passes of 5 ms each.
		List<Intent> opens = new ArrayList<Intent>();
		for (int i = 0; i < 2000 && opens.size() < n; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
			opens.clear();
			for (Notification each : shadowOf(nm).getAllNotifications()) {
				Intent open = shadowOf(each.contentIntent).getSavedIntent();
				if (Intent.ACTION_VIEW.equals(open.getAction())) {
					opens.add(open);
				}
			}
		}
		return opens;
	}

	@Test
	public void downloadsAtOnceWithoutALengthEachFinishInTheirOwnFileAndNotification() throws Exception {
		// The latch holds every .mp3 request until it is released, so a.png finishes while b.mp3
		// is still running.
		final CountDownLatch hold = new CountDownLatch(1);
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// A cached pool lets the held request block its own thread without stalling the other
		// download.
		s.setExecutor(Executors.newCachedThreadPool());
		// each file's text is its path, sent chunked (no Content-Length); .mp3 files wait for the release
		s.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				String path = ex.getRequestURI().getPath();
				try {
					if (path.endsWith(".mp3")) {
						hold.await();
					}
				} catch (InterruptedException e) {
				}
				// A length of 0 makes the response chunked, so the service never learns the file's
				// size.
				ex.sendResponseHeaders(200, 0);
				ex.getResponseBody().write(path.getBytes("UTF-8"));
				ex.close();
			}
		});
		s.start();
		String base = "http://127.0.0.1:" + s.getAddress().getPort() + "/files/";
		new File(Environment.getExternalStorageDirectory(), "zzu/download").mkdirs();
		ServiceController<DownloadService> c = Robolectric.buildService(DownloadService.class,
				new Intent().putExtra("url", base + "b.mp3")).create().startCommand(0, 1);
		// the second start as the system makes it; a process killed meanwhile gets its intents again
		assertEquals(Service.START_REDELIVER_INTENT, c.get().onStartCommand(new Intent().putExtra("url", base + "a.png"), 0, 2));
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Only a.png has finished, and the service must not stop itself while b.mp3 is still
		// running.
		assertEquals(1, opened(nm, 1).size());
		assertFalse(shadowOf(c.get()).isStoppedBySelf());
		hold.countDown();
		List<Intent> opens = opened(nm, 2);
		s.stop(0);
		// Once both downloads are done, the service stops itself.
		assertTrue(shadowOf(c.get()).isStoppedBySelf());
		Map<String, String> types = new HashMap<String, String>();
		for (Intent open : opens) {
			File f = new File(open.getData().getPath());
			// Each file holds the path it was requested by, so neither download wrote into the
			// other's file.
			assertEquals("/files/" + f.getName(), new String(Files.readAllBytes(f.toPath()), "UTF-8"));
			types.put(f.getName(), open.getType());
		}
		assertEquals("image/*", types.get("a.png"));
		assertEquals("audio/*", types.get("b.mp3"));
	}
}
