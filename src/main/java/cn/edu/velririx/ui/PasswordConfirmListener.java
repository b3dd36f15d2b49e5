package cn.edu.velririx.ui;

import android.content.DialogInterface;

import cn.edu.velririx.crypto.StringScrambler;
import cn.edu.velririx.database.DbManager;

class PasswordConfirmListener implements DialogInterface.OnClickListener{
	final PasswordResultHandler owner;
	
	PasswordConfirmListener(PasswordResultHandler owner){
		this.owner=owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(owner.owner.changeResult==1){
			DbManager db=new DbManager(owner.owner);
			db.updatePassword(owner.owner.userId, owner.owner.newPassword,owner.owner.keyString);
			db.close();
			
			HomeTabUi.password=owner.owner.newPassword;
			
			String currentUserId=owner.owner.preferences.getString("userid","");
			if(currentUserId.equals(StringScrambler.xorCipher(owner.owner.userId,owner.owner.keyString))){
				owner.owner.preferences.edit().putString("password",StringScrambler.xorCipher(owner.owner.newPassword,owner.owner.keyString)).commit();
			}
		}
		
		owner.owner.finish();	
	}
}
