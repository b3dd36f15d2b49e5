package cn.edu.velririx.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import cn.edu.velririx.R;
import cn.edu.velririx.component.BaseHandler;
import cn.edu.velririx.component.LoadingDialog;
import cn.edu.velririx.exception.NetworkException;
import cn.edu.velririx.exception.ServerConfigException;
import cn.edu.velririx.net.HttpUtil;
import cn.edu.velririx.util.DateUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class XiaoLiUi extends Activity{
	BaseHandler updateHandler;
	LoadingDialog progressDialog;
	TextView timeText,versionText,noticeText;
	SharedPreferences preferences;
	DateUtil dateUtil;
	String updateTime,updateContent;
	boolean isRefreshing=true;
	
	final void fetchUpdate()throws NetworkException,ServerConfigException,UnsupportedEncodingException{
		String content=(String)HttpUtil.get("http://203.0.113.10:8080/ZzuServer/Update?update=xiaoli");
		
		if(content==null)
			throw new NetworkException();
		
		content=URLDecoder.decode(content,"UTF-8");	
		
		Element doc=Jsoup.parse(content);
		Elements elements=doc.select("time");
		
		if(elements.size()==0){
			throw new ServerConfigException("");
		}
		
		updateTime=elements.get(0).text();
		elements=doc.select("content");		
		if(elements.size()==0){
			throw new ServerConfigException("");
		}
		updateContent=elements.get(0).text().replaceAll("",
				"\n");		
		if(updateContent.length()==0||updateTime.length()==0){
			throw new ServerConfigException("");
		}
	}
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.xiaoli_ui);
		
		preferences=getSharedPreferences("info",MODE_PRIVATE);		
		dateUtil=new DateUtil();
		timeText=(TextView) findViewById(R.id.xiaoliTextView1);
		versionText=(TextView) findViewById(R.id.xiaoliTextView2);
		noticeText=(TextView) findViewById(R.id.xiaoliTextView3);	
		
		String schoolTime=preferences.getString("time","");
		String schoolNotice=preferences.getString("","\u672c\u5b66\u671f\u5b89\u6392\u5982\u4e0b:  \u24602\u670815-16\u65e5\u6ce8\u518c\u62a5\u5230,2\u670817\u53f7\u6b63\u5f0f\u5f00\u5b66,2014\u5e747\u67085\u65e5\u5f00\u59cb\u653e\u6691\u5047 \u2461\u672c\u5b66\u671f\u517120\u5468,\u590d\u4e60\u8003\u8bd52\u5468,\u673a\u52a82\u5468  \u24624\u670816-18\u65e5\u6821\u8fd0\u52a8\u4f1a".replaceAll("", "\n"));
		
		timeText.setText(dateUtil.getWeekOfSemester(schoolTime));	
		versionText.setText(dateUtil.formatToday()+"  "+dateUtil.getLunarDate());
		noticeText.setText(schoolNotice);

		progressDialog=new LoadingDialog(this, R.style.MyProgressDialog);
		progressDialog.setOnCancelListener(new XiaoLiCancelListener(this));
		updateHandler=new XiaoLiRefreshHandler(this);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 1, 1,"").setIcon(R.drawable.icon_menu_refresh);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		
		switch (item.getItemId()) {
		case 1:
			progressDialog.show();
			new XiaoLiRefreshThread(this).start();			
			break;
		}
		return true;
	}
}
