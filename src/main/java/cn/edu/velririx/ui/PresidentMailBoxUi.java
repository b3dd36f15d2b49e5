/*
 * Lists the titles of president's-mailbox letters that match an id, name and date passed in
 * through the intent, and fetches the body of a chosen letter. onCreate shows a loading dialog and
 * starts MailBoxLoadThread. loadTitles fills titleMaps and urls, which line up by index.
 * loadContent puts one letter's body into content. The handler, load thread and listeners all
 * receive this activity and share these fields.
 */
package cn.edu.velririx.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import cn.edu.velririx.R;
import cn.edu.velririx.bean.PresidentMailBox;
import cn.edu.velririx.component.BaseHandler;
import cn.edu.velririx.component.LoadingDialog;
import cn.edu.velririx.exception.NetworkException;
import cn.edu.velririx.net.HttpUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 校长信箱界面
 */
public class PresidentMailBoxUi extends Activity {
	ListView mailboxListView;
	String content;
	List titleMaps=new ArrayList();
	List urls=new ArrayList();
	LoadingDialog progressDialog;
	BaseHandler handler;
	private String userId;
	private String userName;
	private String queryDate;
	boolean firstLoad=true;
	boolean canLoad=true;

	/**
	 * 加载校长信箱标题
	 */
	final void loadTitles() throws NetworkException{	
		String url=null;
		try {
			// Only the name is GBK-encoded. The id and date are appended to the query exactly as
			// they arrived.
			url="http://203.0.113.10:8080/ZzuServer//GetPresidentMailBoxTitle?id="+userId+
					"&name="+URLEncoder.encode(userName,"GBK")+"&date="+queryDate;
		} catch (UnsupportedEncodingException e) {
			// If encoding fails, the method returns without throwing. The lists stay empty, and
			// callers can't tell this apart from an empty result.
			return;//无法继续操作
		}
		Object response=HttpUtil.getObject(url);
		// A null response counts as a network failure. Once past this point the response is never
		// null, so the next check always passes.
		if(response==null){throw new NetworkException();}
		if(response!=null){
			List l=(List)response;
			PresidentMailBox mail;
			// A new map is created after each add so each title entry is its own map. That map
			// sits at the same index as its letter URL in urls.
			Map m=new HashMap();
			for(int i=0;i<l.size();i++){
				mail=(PresidentMailBox)l.get(i);
				m.put("content", mail.getTitle());
				titleMaps.add(m);
				m=new HashMap();
				urls.add(mail.getUrl());		
			}
		}
	}

	/**
	 * 加载校长信箱内容
	 * @param url
	 * @throws NetworkException 
	 */
	final void loadContent(String url) throws NetworkException{
		// Uri.encode escapes the whole letter URL, including its own "?" and "&", so the server
		// receives it as a single parameter value.
		Object response=HttpUtil.getObject("http://203.0.113.10:8080/ZzuServer//GetPresidentMailBox?url="+Uri.encode(url));
		if(response==null){
			throw new NetworkException();
		}
		PresidentMailBox mail=(PresidentMailBox)response;
		content=mail.getContent();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.president_mailbox_ui);
        // These three extras are kept only so loadTitles can build its query from them.
        userId=this.getIntent().getStringExtra("id");
        userName=this.getIntent().getStringExtra("name");
        queryDate=this.getIntent().getStringExtra("date");
        mailboxListView=(ListView)findViewById(R.id.mailboxList);
        progressDialog=new LoadingDialog(PresidentMailBoxUi.this,R.style.MyProgressDialog);
        progressDialog.show();
        progressDialog.setOnCancelListener(new MailBoxCancelListener(this));
        handler=new MailBoxHandler(this);
        new MailBoxLoadThread(this).start();
        mailboxListView.setOnItemClickListener(new MailBoxItemClickListener(this));
	}
}
