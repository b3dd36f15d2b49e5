package cn.edu.velririx.ui;

class LoadMessagesThread extends Thread{
	final MyMessageUi owner;
	
	LoadMessagesThread(MyMessageUi owner){
		this.owner=owner;
	}
	
	@Override
	public void run(){		
		try{			
			owner.loadMessages(owner.userId);
			
			if(owner.loaded){
				owner.resultHandler.sendEmptyMessage(0);				
			}
		}catch(Exception e){
			if(owner.loaded){
				owner.resultHandler.sendEmptyMessage(-1);
			}
		}finally{
			owner.loaded = true;
		}
	}
}
