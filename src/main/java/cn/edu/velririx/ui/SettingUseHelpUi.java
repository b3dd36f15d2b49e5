/*
 * Lists help questions from FaqProvider and opens one when tapped. Each item is a map whose
 * "problem" value fills the row text. UseHelpItemClickListener receives this activity, and
 * helpItems is package-visible.
 */
package cn.edu.velririx.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import cn.edu.velririx.R;
import cn.edu.velririx.config.FaqProvider;

import java.util.List;

/**
 * 使用帮助列表界面
 * 
 */
public class SettingUseHelpUi extends Activity {
	List helpItems;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
		setContentView(R.layout.setting_use_help_ui);

		helpItems = new FaqProvider().getFaqItems();

		ListView showListView = (ListView) findViewById(R.id.showListView);

		// Only the "problem" key is bound; any other keys in an item map are not shown in the row.
		showListView
				.setAdapter(new SimpleAdapter(this, helpItems,
						R.layout.use_help_item_ui, new String[] { "problem" },
						new int[] { R.id.useHelpItemName }));

		// 使用帮助listview点击监听器
		showListView.setOnItemClickListener(new UseHelpItemClickListener(this));
	}
}
