/*
 * Favorites tab that shows stored items in a grid. DbManager.loadStoreTabItems fills the static
 * items list, and the static adapter then wraps that same list. Both are public static and can be
 * reached from other classes. Taps and long presses go to listeners given this activity, and key
 * presses go to the parent activity.
 */
package cn.edu.velririx.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import cn.edu.velririx.R;
import cn.edu.velririx.component.MyNavigationView;
import cn.edu.velririx.database.DbManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示用户的个人收藏，以GridView显示并处理相应的事件
 * 
 */
public class StoreTabUi extends Activity {
	private GridView gridView;

	// 用于存放GridView中所有的条目
	public static List items = new ArrayList();

	public static SimpleAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_ui);

		MyNavigationView navigationView = (MyNavigationView) findViewById(R.id.tabtitle);
		navigationView.setTitle("我 的 收 藏");

		gridView = (GridView) findViewById(R.id.myGridView);
		DbManager dbManager = new DbManager(this);
		// Must run before the adapter is built. The static list is not cleared in this method, so
		// it keeps whatever it held before loading.
		dbManager.loadStoreTabItems();
		dbManager.close();

		// Each item map's "sort" value is bound to the image view and its "describe" value to the
		// text view.
		adapter = new SimpleAdapter(this, items, R.layout.menu_item_ui,
				new String[] { "sort", "describe" }, new int[] {
						R.id.ItemImageView, R.id.ItemTextView });

		gridView.setAdapter(adapter);

		// 显示物品的点击事件
		gridView.setOnItemClickListener(new StoreItemClickListener(this));

		// 显示物品的长按事件
		gridView.setOnItemLongClickListener(new StoreItemLongClickListener(this));
	}

	/**
	 * Requires an embedding parent activity; getParent() is null otherwise.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按键交由父Activity处理
		return getParent().onKeyDown(keyCode, event);
	}

}
