/*
 * Shows one help answer from the "content" intent extra in a scrollable text view. A tap goes to
 * InfoCloseListener, and on newer platform versions a touch outside the window finishes the
 * activity.
 */
package cn.edu.velririx.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Window;
import android.widget.TextView;

import cn.edu.velririx.R;

/**
 * 显示使用帮助具体条目的内容界面
 * 
 */
public class ShowUseHelpInfoUi extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
		setContentView(R.layout.setting_use_help_item_ui);
		String item = getIntent().getStringExtra("content");

		TextView showView = (TextView) findViewById(R.id.useHelp);
		showView.setMovementMethod(ScrollingMovementMethod.getInstance());
		showView.setText(item);

		// 设置该UI的点击事件监探器处理
		showView.setOnClickListener(new InfoCloseListener(this));

		// setFinishOnTouchOutside first exists at API level 11, the HONEYCOMB constant.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			setFinishOnTouchOutside(true); // 如果安卓版本过低则不调用此方法
	}
}
