package cn.edu.velririx.ui;

import android.app.AlertDialog;
import android.os.Message;

import cn.edu.velririx.component.BaseHandler;

class MessageResultHandler extends BaseHandler{
	final MyMessageUi owner;
	
	MessageResultHandler(MyMessageUi owner){
		this.owner=owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);	
		
		final AlertDialog.Builder builder;
		switch(msg.what){
			case -1:
				builder = new AlertDialog.Builder(owner);
				builder.setMessage("").setPositiveButton("", new MyMessageDialogListener(this)).show();
				break;
			case 0:
				owner.messageAdapter.notifyDataSetChanged();
				HomeTabUi.unreadCount=0;
				HomeTabUi.menuAdapter.notifyDataSetChanged();
				break;
			default:
				break;
		}
		
		if(owner.progressDialog.isShowing()&&!owner.isFinishing()){
			owner.progressDialog.dismiss();
		}
	}
}
