package cn.edu.velririx.ui;

import android.app.AlertDialog;
import android.os.Message;

import cn.edu.velririx.component.BaseHandler;
import cn.edu.velririx.component.Dialogs;

class PasswordResultHandler extends BaseHandler{
	final MyPasswordUi owner;
	
	PasswordResultHandler(MyPasswordUi owner){
		this.owner=owner;
	}

	@Override
	public void handleMessage(Message msg) {
		String m="";
		// Dismissed first: the branch below that finishes the screen would skip it.
		if(owner.progressDialog.isShowing()&&!owner.isFinishing()){
			owner.progressDialog.dismiss();
		}
		
		if(owner.changeResult!=-1){
			if(owner.changeResult==1)
				m="";
			else if(owner.changeResult==0)
				m="";			

			AlertDialog.Builder builder=new AlertDialog.Builder(owner);
			builder.setTitle("")
					.setMessage(m)
					.setPositiveButton("", new PasswordConfirmListener(this))
					.show();			
		}else{
			Dialogs.showMessageDialog(owner, "","");	
			
			owner.finish();
		}
		
		super.handleMessage(msg);
	}
}
