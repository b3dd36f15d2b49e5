package cn.edu.velririx.ui;

import android.content.DialogInterface;

import cn.edu.velririx.component.ToastUtil;
import cn.edu.velririx.database.DbManager;

class DeleteMessageListener implements DialogInterface.OnClickListener {
	final MessageItemLongClickListener owner;
	private final String studentId;
	private final int position;

	DeleteMessageListener(MessageItemLongClickListener owner, String studentId,int position) {
		this.owner = owner;
		this.studentId=studentId;
		this.position=position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DbManager db=new DbManager(owner.owner);
		db.deleteMessages(studentId,owner.owner.userId);
		db.close();
		
		owner.owner.messages.remove(position);
		owner.owner.senderNames.remove(position * 2);
		owner.owner.senderNames.remove(position * 2);
		ToastUtil.show(owner.owner, "");
		owner.owner.messageAdapter.notifyDataSetChanged();
	}
}
