/*
 * Handles the "with images" choice in the book-query mode dialog from ToolsItemClickListener. It
 * records that the user has chosen, unticks the settings no-picture box when that tab exists, and
 * opens QueryBookUi.
 */
package cn.edu.velririx.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

/*
 * 选择有图模式查询书目
 */
class ImageChoiceListener implements DialogInterface.OnClickListener {
	final ToolsItemClickListener	toolsItem;

	ImageChoiceListener(ToolsItemClickListener toolsItem) {
		this.toolsItem = toolsItem;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Setting "hastelluser" keeps the mode dialog from showing again; "nopic" is left
		// unchanged.
		toolsItem.toolsUi.getSharedPreferences("info", Context.MODE_PRIVATE).edit().putBoolean("hastelluser", true).commit();
		if (SettingTabUi.noPicBox != null) {
			SettingTabUi.noPicBox.setChecked(false);
		}
		Intent intent = new Intent(toolsItem.toolsUi, QueryBookUi.class);
		toolsItem.toolsUi.startActivity(intent);

	}

}
