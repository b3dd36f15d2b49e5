package cn.edu.velririx.ui;

import android.content.DialogInterface;

class MyInfoOkListener implements DialogInterface.OnClickListener{
	final MyInfoHandler owner;
	
	MyInfoOkListener(MyInfoHandler owner){
		this.owner=owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.owner.finish();
	}
}
