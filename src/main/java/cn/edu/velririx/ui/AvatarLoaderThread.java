package cn.edu.velririx.ui;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class AvatarLoaderThread extends Thread{
	final MyInfoHandler owner;
	
	AvatarLoaderThread(MyInfoHandler owner){
		this.owner=owner;
	}
	
	@Override
	public void run(){
		try{
			URL url=new URL(owner.owner.photoUrl);	
			URLConnection connection=url.openConnection();			
			connection.connect();
			
			InputStream is=connection.getInputStream();
			owner.owner.photo=BitmapFactory.decodeStream(is);
			is.close();			
		}catch(IOException e){
			e.printStackTrace();
		}
		
		if(owner.owner.photo!=null&&owner.owner.photo.getHeight()>100&&owner.owner.photo.getWidth()>100){		
			owner.owner.infoHandler.sendEmptyMessage(1);
		}
	}
}
