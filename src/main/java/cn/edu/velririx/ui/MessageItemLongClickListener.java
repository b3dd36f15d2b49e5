package cn.edu.velririx.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import cn.edu.velririx.util.VibrateUtil;

class MessageItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final MyMessageUi owner;

	MessageItemLongClickListener(MyMessageUi owner) {
		this.owner = owner;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> view, View v, int pos,
			long id) {
		String friendId = (String) owner.senderNames.get(pos * 2);
	
		VibrateUtil.vibrate(owner);
	
		new AlertDialog.Builder(owner)
				.setMessage("真的要删除吗？")
				.setPositiveButton("",
						new DeleteMessageListener(this, friendId,pos))
				.setNegativeButton("",
						new CancelDeleteListener(this)).show();
	
		return true;
	}
}
