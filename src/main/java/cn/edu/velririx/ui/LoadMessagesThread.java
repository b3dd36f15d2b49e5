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
			
			if(owner.isActive){
				owner.resultHandler.sendEmptyMessage(0);				
			}
		}catch(Exception e){
			if(owner.isActive){
				owner.resultHandler.sendEmptyMessage(-1);
			}
		}finally{
			owner.isActive = true;
		}
	}
}
