/*
 * Handles long presses in the saved-items list. After a vibration, the delete-all row only shows a
 * toast, while any other row asks for confirmation and passes its url to
 * DeleteItemConfirmListener.
 */
package cn.edu.velririx.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

import cn.edu.velririx.component.ToastUtil;
import cn.edu.velririx.util.VibrateUtil;

class StoreItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final StoreTabUi	storeUi;

	StoreItemLongClickListener(StoreTabUi storeUi) {
		this.storeUi = storeUi;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// 长按时振动提示
		VibrateUtil.vibrate(storeUi);
		final String uri = (String) ((Map) StoreTabUi.items.get(position)).get("url");
		if (uri.equals("删除全部")) {
			ToastUtil.show(storeUi, "这个不可以删除哦");
		}
		else {
			new AlertDialog.Builder(storeUi).setMessage("真的要删除吗？").setPositiveButton("确定", new DeleteItemConfirmListener(this, uri))
					.setNegativeButton("取消", new DeleteItemCancelListener(this)).show();
		}

		// Returning true consumes the long press, so StoreItemClickListener does not also fire for
		// it.
		return true;
	}

}
