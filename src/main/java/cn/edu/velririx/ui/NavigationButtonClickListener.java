package cn.edu.velririx.ui;

import android.view.View;

class NavigationButtonClickListener implements View.OnClickListener{
	final MyNavigationTipsUi owner;
	
	NavigationButtonClickListener(MyNavigationTipsUi owner){
		this.owner=owner;
	}

	@Override
	public void onClick(View v) {		
		owner.finish();
	}
}
