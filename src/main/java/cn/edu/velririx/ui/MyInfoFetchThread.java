package cn.edu.velririx.ui;

import cn.edu.velririx.exception.NetworkException;

class MyInfoFetchThread extends Thread{	
	final MyInfoUi owner;
	
	MyInfoFetchThread(MyInfoUi owner){
		this.owner=owner;
	}
	
	@Override
	public void run(){
		try{			
			owner.fetchMyInfo();	
			
			if(owner.isActive){
				owner.infoHandler.sendEmptyMessage(0);
			}			
		}catch (NetworkException e){
			if(owner.isActive){
				owner.infoHandler.sendEmptyMessage(-1);
			}
		}finally{
			owner.isActive=false;
		}
	}
}
