/*
 * Handles taps in the saved-items list. The special row whose "url" is "删除全部" opens a delete-all
 * confirmation. Any other row opens NewsLookUi with type 1 and the row's "uri" value.
 */
package cn.edu.velririx.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class StoreItemClickListener implements AdapterView.OnItemClickListener {
	final StoreTabUi	storeUi;

	StoreItemClickListener(StoreTabUi storeUi) {
		this.storeUi = storeUi;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// items is a static list of maps shared with the store tab and read here by list position.
		String uri = (String) ((Map) StoreTabUi.items.get(position)).get("url");
		if (uri.equals("删除全部")) {
			new AlertDialog.Builder(storeUi).setMessage("真的要删除全部收藏吗？").setPositiveButton("确定", new DeleteAllConfirmListener(this))
					.setNegativeButton("取消", new DeleteAllCancelListener(this)).show();
		}
		else {
			Intent intent = new Intent(storeUi, NewsLookUi.class);
			intent.putExtra("type", 1);
			intent.putExtra("uri", (String) ((Map) StoreTabUi.items.get(position)).get("uri"));
			storeUi.startActivity(intent);
		}
	}

}
