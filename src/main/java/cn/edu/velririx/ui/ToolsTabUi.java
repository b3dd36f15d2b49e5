/*
 * Tools tab that shows seven fixed entries in a grid, with an icon set chosen by the current
 * theme. Each entry is a map from "image" to a drawable id and from "item" to a label, bound to
 * the cell views by a public static adapter. Taps go to ToolsItemClickListener with this activity,
 * and key presses go to the parent activity.
 */
package cn.edu.velririx.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import cn.edu.velririx.R;
import cn.edu.velririx.component.MyNavigationView;
import cn.edu.velririx.config.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 显示小秘书提供的实用工具的选项,包括查询图书、服务咨询、校历等
 * 
 */
public class ToolsTabUi extends Activity {
	private GridView gridView;
	/**
	 * Index i pairs with index i of itemDrawables, so both arrays need the same length and order.
	 * The loop runs over itemDrawables, so a shorter itemNames would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private String[] itemNames = { "图书查询", "黑名单", "郑大校历", "郑大地图", "校长信箱", "zzuwlan",
			"联系郑大" };

	// 工具菜单的适配器
	public static SimpleAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_ui);
		MyNavigationView navigationView = (MyNavigationView) findViewById(R.id.tabtitle);
		navigationView.setTitle("实 用 工  具");

		gridView = (GridView) findViewById(R.id.myGridView);
		int[] itemDrawables;

		// 七种菜单分别对应的图标
		itemDrawables = new int[] { R.drawable.book, R.drawable.blacklist,
				R.drawable.xiaoli, R.drawable.map, R.drawable.mailbox,
				R.drawable.zzuwlan, R.drawable.callphone };

		// Only theme 1 swaps the icons; any other value keeps the default set. The theme is read
		// once here, so a change shows only when this activity is created again.
		if (Constants.theme == 1) { // 主题2
			itemDrawables = new int[] { R.drawable.book2, R.drawable.blacklist2,
					R.drawable.xiaoli2, R.drawable.map2, R.drawable.mailbox2,
					R.drawable.zzuwlan2, R.drawable.callphone2 };
		}

		List items = new ArrayList();
		for (int i = 0; i < itemDrawables.length; i++) {
			// SimpleAdapter applies an Integer bound to an ImageView as an image resource id.
			Map map = new HashMap();
			map.put("image", itemDrawables[i]);
			map.put("item", itemNames[i]);
			items.add(map); // 将每一个条目加入到List中
		}

		adapter = new SimpleAdapter(this, items, R.layout.menu_item_ui,
				new String[] { "image", "item" }, new int[] {
						R.id.ItemImageView, R.id.ItemTextView });

		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new ToolsItemClickListener(this));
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
