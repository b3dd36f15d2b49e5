package cn.edu.velririx.ui;

import android.content.DialogInterface;

class MessageCancelListener implements DialogInterface.OnCancelListener{
	final MyMessageUi myMessage;	

	MessageCancelListener(MyMessageUi myMessage){
		this.myMessage = myMessage;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		myMessage.isActive=false;
	}
}
