/*
 * Feeds HomeTabUi's menuIcons and menuNames to the menu grid, one item per icon. When the static
 * unreadCount is positive, item 4 gets a bitmap from BitmapUtil with the count drawn on it.
 * HomeTabHandler calls notifyDataSetChanged when the count changes.
 */
package cn.edu.velririx.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.edu.velririx.R;
import cn.edu.velririx.util.BitmapUtil;

/**
 * 登录后的菜单，消息图标上显示未读消息数
 */
class MenuAdapter extends BaseAdapter {
	final HomeTabUi owner;
	private LayoutInflater inflater;

	MenuAdapter(HomeTabUi owner, Context context) {
		this.owner = owner;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The count follows menuIcons, so menuNames must have at least as many entries or getItem
		// and getView will index past its end.
		return owner.menuIcons.length;
	}

	@Override
	public Object getItem(int position) {
		return owner.menuNames[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a new view and ignores the recycled convertView, so every item is
		// rebuilt from the current icons and count.
		convertView = inflater.inflate(R.layout.menu_item_ui, parent, false);
		ImageView icon = (ImageView) convertView.findViewById(R.id.ItemImageView);
		TextView name = (TextView) convertView.findViewById(R.id.ItemTextView);
		// 第5项是消息，有未读消息时画上数字
		if (position == 4 && HomeTabUi.unreadCount > 0) {
			icon.setImageBitmap(BitmapUtil.drawNumberBadge(owner.getResources(), owner.menuIcons[position],
					HomeTabUi.unreadCount));
		} else {
			icon.setImageResource(owner.menuIcons[position]);
		}
		name.setText(owner.menuNames[position]);
		return convertView;
	}
}
