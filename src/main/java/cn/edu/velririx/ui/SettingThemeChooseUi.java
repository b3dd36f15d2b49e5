/*
 * Lets the user choose one of two themes by tapping its preview, then applies it. Choosing a theme
 * shows its image at full size, shows the other through BitmapUtil.cropBitmap with 5, records the
 * index in selectedTheme and relabels the button. The apply button stores the index under "theme"
 * in the "info" preferences, copies it into Constants.theme, sends a custom broadcast, starts
 * MainUi and finishes.
 */
package cn.edu.velririx.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import cn.edu.velririx.R;
import cn.edu.velririx.component.ToastUtil;
import cn.edu.velririx.config.Constants;
import cn.edu.velririx.util.BitmapUtil;

/**
 * 主题选择界面
 * 
 */
public class SettingThemeChooseUi extends Activity implements View.OnClickListener {
	private ImageView theme1View; // 第一个主题
	private ImageView theme2View; // 第二个主题
	private Button themeButton; // 确定button
	private SharedPreferences.Editor prefsEditor; // 编辑器
	/**
	 * Taken from Constants.theme when the instance is built, so the first preview matches the
	 * current theme. 0 means theme one, and any other value shows theme two.
	 */
	private int selectedTheme = Constants.theme;

	/**
	 * Both previews are reloaded on each call, so tapping the already chosen theme just redraws
	 * them.
	 */
	private void showTheme1() {
		theme2View.setImageBitmap(BitmapUtil.cropBitmap(5, getResources(),
				R.drawable.theme2));
		theme1View.setImageBitmap(BitmapUtil.loadBitmap(getResources(),
				R.drawable.theme1));
		selectedTheme = 0;
		themeButton.setText("  应用主题一  ");

	}

	private void showTheme2() {
		theme1View.setImageBitmap(BitmapUtil.cropBitmap(5, getResources(),
				R.drawable.theme1));
		theme2View.setImageBitmap(BitmapUtil.loadBitmap(getResources(),
				R.drawable.theme2));
		selectedTheme = 1;
		themeButton.setText("  应用主题二  ");

	}

	@Override
	public void onClick(View v) {
		if (v == theme1View) {
			showTheme1();
		} else if (v == theme2View) {
			showTheme2();
		} else if (v == themeButton) {
			// startActivity only queues the launch, so MainUi is created after this handler
			// returns, by which time Constants.theme holds the new value.
			startActivity(new Intent(SettingThemeChooseUi.this, MainUi.class));
			// commit writes synchronously, so the choice is saved before finish.
			prefsEditor.putInt("theme", selectedTheme).commit();
			Constants.theme = selectedTheme;

			Intent intent = new Intent();
			// Custom action sent after the new theme is stored and copied into Constants.theme.
			intent.setAction("android.intent.action.MY_RECEIVER");
			sendBroadcast(intent);

			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
		setContentView(R.layout.setting_theme_choose_ui);

		theme1View = (ImageView) findViewById(R.id.theme1);
		theme2View = (ImageView) findViewById(R.id.theme2);
		themeButton = (Button) findViewById(R.id.themeButton);

		theme1View.setOnClickListener(this);
		theme2View.setOnClickListener(this);
		themeButton.setOnClickListener(this);

		ToastUtil.show(this, "选择您喜欢的主题吧");

		// The editor is created in onCreate, before any click can be delivered, so the apply
		// branch never sees it null.
		SharedPreferences prefs = getSharedPreferences("info", MODE_PRIVATE);
		prefsEditor = prefs.edit();

		// Goes through the show methods, which also set the button text, so the label is correct
		// from the start.
		if (selectedTheme == 0) {
			showTheme1();
		} else {
			showTheme2();
		}
	}
}
