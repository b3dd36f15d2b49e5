/*
 * Handles the "no images" choice in the book-query mode dialog. It stores "nopic" as true, marks
 * that the user has chosen, ticks the settings no-picture box when that tab exists, and opens
 * QueryBookUi.
 */
package cn.edu.velririx.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * 选择无图模式查询书目
 */
class NoPicChoiceListener implements DialogInterface.OnClickListener {
	final ToolsItemClickListener	toolsItem;

	NoPicChoiceListener(ToolsItemClickListener toolsItem) {
		this.toolsItem = toolsItem;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		toolsItem.toolsUi.getSharedPreferences("info", Context.MODE_PRIVATE).edit().putBoolean("nopic", true).commit();
		toolsItem.toolsUi.getSharedPreferences("info", Context.MODE_PRIVATE).edit().putBoolean("hastelluser", true).commit();
		// noPicBox is a static field that can be null; in that case the UI update is skipped,
		// while the stored preferences still change.
		if (SettingTabUi.noPicBox != null) {
			SettingTabUi.noPicBox.setChecked(true);
		}
		Intent intent = new Intent(toolsItem.toolsUi, QueryBookUi.class);
		toolsItem.toolsUi.startActivity(intent);
	}

}
