/*
 * Shows a list of blocked IP entries fetched from the server. onCreate sets up the list view and a
 * cancelable loading dialog, creates listHandler and then starts a BlackListLoadThread, passing
 * the activity to each helper. fetchBlackList downloads a list of Ip records and appends one map
 * per record to blackList. The package-visible fields, including isActive, are where those helpers
 * can read this state.
 */
package cn.edu.velririx.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import cn.edu.velririx.R;
import cn.edu.velririx.bean.Ip;
import cn.edu.velririx.component.BaseHandler;
import cn.edu.velririx.component.LoadingDialog;
import cn.edu.velririx.exception.NetworkException;
import cn.edu.velririx.net.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlackListUi extends Activity {

	ListView listView;
	List blackList = new ArrayList();
	LoadingDialog loadingDialog;
	boolean isActive = true;
	BaseHandler listHandler;
	
	
	@SuppressWarnings("unchecked")
	public void fetchBlackList() throws NetworkException{
		Object obj = HttpUtil.getObject("http://203.0.113.10:8080/ZzuServer/GetBlackList");
		if(obj == null){throw new NetworkException();}
		List ipList = (List)obj;
		Map m = new HashMap();
		for(int i = 0; i < ipList.size(); i ++){
			Ip ip = (Ip)ipList.get(i);
			m.put("",ip.getIp());
			m.put("start",ip.getStartTime());
			m.put("end", ip.getEndTime());
			blackList.add(m);
			// A new map is needed for each record because blackList stores the reference;
			// refilling the same map would make every row show the last record.
			m = new HashMap();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.blacklist_ui);
		listView = (ListView)findViewById(R.id.blackListView);
		loadingDialog = new LoadingDialog(this, R.style.MyProgressDialog);
		loadingDialog.show();
		loadingDialog.setOnCancelListener(new BlackListCancelListener(this));
		listHandler = new BlackListHandler(this);
		// The thread is started last, so loadingDialog and listHandler are already assigned when
		// it receives the activity.
		new BlackListLoadThread(this).start();
	}

}
