/*
 * Settings tab that copies four stored flags from the "info" preferences into check boxes and
 * gives each row or button its own listener, each built with this activity. The check boxes are
 * public static: other classes can reach them after onCreate runs, and before that they are null.
 * preferencesEditor is package-visible and is created once here. Key presses go to the parent
 * activity, so this tab has to run embedded inside another activity.
 */
package cn.edu.velririx.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.edu.velririx.R;

/**
 * 显示小秘书的设置条目以及处理相应的事件
 * 
 */
public class SettingTabUi extends Activity {
	private SharedPreferences preferences;

	/**
	 * Static references outlive this activity instance and are replaced each time onCreate runs.
	 */
	public static CheckBox rememberPasswordBox; // 记住登录密码
	public static CheckBox autoLoginBox; // 自动登录
	public static CheckBox noPicBox; // 节省流量
	public static CheckBox pushSwitchBox; // 推送消息开关

	private Button logoutButton; // 注销

	private LinearLayout uiLayout; // 界面风格
	private LinearLayout suggestLayout; // 意见反馈
	private LinearLayout recommendLayout; // 消息中心
	private LinearLayout useHelpLayout; // 使用帮助
	private LinearLayout aboutLayout; // 关于小秘书

	SharedPreferences.Editor preferencesEditor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_ui);

		rememberPasswordBox = (CheckBox) findViewById(R.id.settingCheckBox1);
		autoLoginBox = (CheckBox) findViewById(R.id.settingCheckBox2);
		noPicBox = (CheckBox) findViewById(R.id.settingCheckBox3);
		pushSwitchBox = (CheckBox) findViewById(R.id.settingCheckBox4);

		logoutButton = (Button) findViewById(R.id.settingButton1);

		uiLayout = (LinearLayout) findViewById(R.id.settingui);
		suggestLayout = (LinearLayout) findViewById(R.id.settingsuggest);
		recommendLayout = (LinearLayout) findViewById(R.id.settingrecommend);
		useHelpLayout = (LinearLayout) findViewById(R.id.settingusehelp);
		aboutLayout = (LinearLayout) findViewById(R.id.settingaboutus);

		// WelcomeUi and SettingThemeChooseUi use the same "info" file.
		preferences = getSharedPreferences("info", MODE_PRIVATE);
		preferencesEditor = preferences.edit();
		// A missing key leaves the box unchecked, except jpush_switch below, which defaults to on.
		// That matches the default WelcomeUi reads before it starts push.
		if (preferences.getBoolean("rememberpassword", false)) {
			rememberPasswordBox.setChecked(true);
		} else {
			rememberPasswordBox.setChecked(false);
		}

		if (preferences.getBoolean("autologin", false)) {
			autoLoginBox.setChecked(true);
		} else {
			autoLoginBox.setChecked(false);
		}

		if (preferences.getBoolean("nopic", false)) {
			noPicBox.setChecked(true);
		} else {
			noPicBox.setChecked(false);
		}

		// Defaults to true, so push shows as on until the user turns it off.
		if (preferences.getBoolean("jpush_switch", true)) {
			pushSwitchBox.setChecked(true);
		} else {
			pushSwitchBox.setChecked(false);
		}

		// 记住登录密码checkbox监听器
		rememberPasswordBox
				.setOnClickListener(new RememberPasswordListener(this));

		// 自动登录checkbox监听器
		autoLoginBox.setOnClickListener(new AutoLoginListener(this));

		// 节省流量checkbox监听器
		noPicBox.setOnClickListener(new NoPicListener(this));

		// 推送开关监听器
		pushSwitchBox.setOnClickListener(new PushSwitchListener(this));

		// 注销按钮监听器
		logoutButton.setOnClickListener(new ExitAppListener(this));

		// 界面选择监听器
		uiLayout.setOnClickListener(new ThemeChooseListener(this));

		// 意见反馈监听器
		suggestLayout.setOnClickListener(new SuggestOpenListener(this));

		// 消息中心监听器
		recommendLayout.setOnClickListener(new MessageCenterListener(this));

		// 使用帮助监听器
		useHelpLayout.setOnClickListener(new UseHelpListener(this));

		// 关于软件监听器
		aboutLayout.setOnClickListener(new AboutSoftwareListener(this));

	}

	/**
	 * Requires an embedding parent: getParent() is null for an activity that is not hosted inside
	 * another one, and this call would then throw.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按键交由父Activity处理
		return getParent().onKeyDown(keyCode, event);
	}

}
