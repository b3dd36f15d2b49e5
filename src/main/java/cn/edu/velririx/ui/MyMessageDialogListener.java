package cn.edu.velririx.ui;

import android.content.DialogInterface;

class MyMessageDialogListener implements DialogInterface.OnClickListener{
	final MessageResultHandler owner;
	
	MyMessageDialogListener(MessageResultHandler owner){
		this.owner=owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
