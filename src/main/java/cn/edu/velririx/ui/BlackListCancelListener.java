package cn.edu.velririx.ui;

import android.content.DialogInterface;

class BlackListCancelListener implements DialogInterface.OnCancelListener{
	final BlackListUi owner;
	
	BlackListCancelListener(BlackListUi owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if(owner.isActive){
			owner.isActive=false;
			owner.finish();
		}
	}
}
