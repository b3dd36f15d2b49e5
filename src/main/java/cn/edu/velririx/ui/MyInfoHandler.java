/*
 * Applies background results to MyInfoUi: -1 shows an alert, 0 fills the two text views and starts
 * AvatarLoaderThread, and 1 shows the loaded photo. After any code, the loading dialog is
 * dismissed if it is still showing and the activity is not finishing.
 */
package cn.edu.velririx.ui;

import android.app.AlertDialog;
import android.os.Message;

import cn.edu.velririx.component.BaseHandler;

class MyInfoHandler extends BaseHandler{
	final MyInfoUi owner;
	
	MyInfoHandler(MyInfoUi owner){
		this.owner=owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		switch(msg.what){
			case -1:
				AlertDialog.Builder builder=new AlertDialog.Builder(owner);
				builder.setMessage("")
					.setPositiveButton("", new MyInfoOkListener(this))
					.show();
				break;
			case 0:
				owner.infoTextView1.setText(owner.infoText1);				
				owner.infoTextView2.setText(owner.infoText2);
				new AvatarLoaderThread(this).start();
				break;
			case 1:
				owner.photoView.setImageBitmap(owner.photo);	
				break;
		}
		
		if(owner.loadingDialog.isShowing()&&!owner.isFinishing()){
			owner.loadingDialog.dismiss();
		}
	}
}
