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
			
			if(owner.isLoaded){
				owner.dataLoader.sendEmptyMessage(0);
			}			
		}catch (NetworkException e){
			if(owner.isLoaded){
				owner.dataLoader.sendEmptyMessage(-1);
			}
		}finally{
			owner.isLoaded=false;
		}
	}
}
