/*
 * Reacts to a tap on a contact entry in the expandable list: it finds the number at the tapped
 * group and child and stores it in contactUi.phoneNumber, then either copies it or asks whether to
 * call. CallPhoneListener later dials that stored value, so it has to be set before the dialog is
 * shown.
 */
package cn.edu.velririx.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.List;
import java.util.Map;

import cn.edu.velririx.component.ToastUtil;
import cn.edu.velririx.util.ClipboardUtil;

/**
 * 子项目点击监听
 */
class ContactChildClickListener implements ExpandableListView.OnChildClickListener {
	final ContactZzuUi	contactUi;

	ContactChildClickListener(ContactZzuUi contactUi) {
		this.contactUi = contactUi;
	}

	/**
	 * 复制号码到剪切板，或询问是否拨打该号码
	 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// childNumbers and childData are both read with the same groupPosition and childPosition,
		// so each must hold per-group lists of the same shape.
		contactUi.phoneNumber = (String) ((List) contactUi.childNumbers.get(groupPosition)).get(childPosition);
		// With noPhone set, the number only goes to the clipboard. Otherwise a dialog shows
		// the "phone" entry with the number in brackets.
		if (contactUi.noPhone) {
			ClipboardUtil.copyToClipboard(contactUi, contactUi.phoneNumber);
			ToastUtil.show(contactUi, "已经复制电话号码到剪切板");
		}
		else {
			AlertDialog.Builder builder = new AlertDialog.Builder(contactUi);
			builder.setTitle("是否打电话给").setMessage(
					(String) ((Map) ((List) contactUi.childData.get(groupPosition)).get(childPosition)).get("phone")
							+ "(" + contactUi.phoneNumber + ")").setPositiveButton("拨打", new CallPhoneListener(this))
					.setNegativeButton("取消", new NoOpDialogClickListener(this)).show();
		}
		// Returning false leaves the click unconsumed by this listener.
		return false;
	}

}
