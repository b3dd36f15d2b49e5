/*
 * Splash screen that prepares app state and then opens MainUi. onCreate starts push when the
 * stored switch is on, writes first-run defaults and loads the theme into Constants.theme. It then
 * creates three folders on external storage when it is mounted, creates three database tables and
 * plays a scale animation. Last it attaches WelcomeClickListener and starts WelcomeDelayThread,
 * each given this activity. goToMain starts MainUi and finishes this screen. initialized,
 * mainOpened, lastClickTime and welcomeHandler are package-visible.
 */
package cn.edu.velririx.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import cn.edu.velririx.R;
import cn.edu.velririx.component.BaseHandler;
import cn.edu.velririx.config.Constants;
import cn.edu.velririx.database.DbManager;
import cn.edu.velririx.util.FileUtil;
import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * 欢迎界面，之后进入主界面
 * 
 */
public class WelcomeUi extends Activity {
	private ImageView welcomeImage;
	/**
	 * Set to true only after the preferences, folder and database setup in onCreate finish.
	 */
	boolean initialized = false;
	boolean mainOpened = false;
	long lastClickTime = 0;
	BaseHandler welcomeHandler;

	final void goToMain() {
		startActivity(new Intent(this, MainUi.class));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.welcome_ui);
		MobclickAgent.updateOnlineConfig(WelcomeUi.this);
		SharedPreferences preferences = getSharedPreferences("info", MODE_PRIVATE);

		// 推送的开关状态，默认打开推送
		boolean pushOn = preferences.getBoolean("jpush_switch", true);
		if (pushOn) {
			JPushInterface.setDebugMode(false);
			JPushInterface.init(getApplicationContext());
		}

		// -100 marks a key that was never written. On first run the key, nopic and theme values
		// are all stored.
		if (preferences.getInt("key", -100) == -100) {
			// The remainder is 0 to 127 and subtracting 64 gives -64 to 63, so the stored value
			// can never equal the -100 marker. For example 1300 ms gives 1300 % 128 = 20, and 20 -
			// 64 = -44.
			int key = (int) (System.currentTimeMillis() % 128 - 64);
			// Each line opens its own editor and commits it, so each value is written
			// synchronously on its own.
			preferences.edit().putInt("key", key).commit();
			preferences.edit().putBoolean("nopic", false).commit();
			preferences.edit().putInt("theme", 0).commit();
		}
		// Read after the first-run block, so a new install gets 0.
		Constants.theme = preferences.getInt("theme", 0);// 应用的主题
		// 如果没有SD卡，则不能创建文件夹
		if (FileUtil.isSdCardMounted()) {
			// 在SD根目录新建一个"/zzu/xls"文件夹
			File xlsDir = new File(Environment.getExternalStorageDirectory()
					+ "/zzu/xls");
			if (!xlsDir.exists()) {
				xlsDir.mkdirs(); // 如果该文件夹不存在，则新建之
			}

			File htmlDir = new File(Environment.getExternalStorageDirectory()
					+ "/zzu/html");
			if (!htmlDir.exists()) {
				htmlDir.mkdirs(); // 如果该文件夹不存在
			}

			File downloadDir = new File(Environment.getExternalStorageDirectory()
					+ "/zzu/download");
			if (!downloadDir.exists()) {
				downloadDir.mkdirs(); // 如果该文件夹不存在
			}
		}

		// The tables are set up before initialized is set to true and before the delay thread
		// starts.
		DbManager dbManager = new DbManager(this);
		dbManager.createLoginTable();
		dbManager.createStoreTable();
		dbManager.createMessageTable();
		dbManager.close();

		initialized = true;
		welcomeImage = (ImageView) findViewById(R.id.welcomePic);
		Animation loadAnimation = AnimationUtils.loadAnimation(this,
				R.anim.scale);
		welcomeImage.startAnimation(loadAnimation);// 播放缩放动画

		welcomeImage.setOnClickListener(new WelcomeClickListener(this));

		welcomeHandler = new WelcomeHandler(this);
		// The handler is created before the thread starts, so it exists when the thread runs.
		new WelcomeDelayThread(this).start();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Umeng session tracking, paired with the onResume call below.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
