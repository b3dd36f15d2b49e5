/*
 * Opens the help detail screen for the tapped help entry and passes the entry's "content" string
 * to ShowUseHelpInfoUi as an intent extra.
 */
package cn.edu.velririx.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class UseHelpItemClickListener implements AdapterView.OnItemClickListener {
	final SettingUseHelpUi	helpUi;

	UseHelpItemClickListener(SettingUseHelpUi helpUi) {
		this.helpUi = helpUi;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// helpItems is read by list position, so its order must match the rows shown.
		String content = (String) ((Map) helpUi.helpItems.get(position)).get("content");
		Intent intent = new Intent(helpUi, ShowUseHelpInfoUi.class);
		intent.putExtra("content", content);
		helpUi.startActivity(intent);
	}

}
