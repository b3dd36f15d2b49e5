/*
 * Shows the list of news titles for one category, picked by the integer "type" extra, and fetches
 * the HTML of a chosen article. onCreate sets the heading, shows a loading dialog and starts
 * NewsListLoadThread, passing this activity to it and to the handler and listeners. loadTitles
 * fills titleMaps and urls as two lists that line up by index. loadNews puts the article HTML into
 * the html field. Those helper classes work through the package-visible fields.
 */
package cn.edu.velririx.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import cn.edu.velririx.R;
import cn.edu.velririx.bean.News;
import cn.edu.velririx.component.BaseHandler;
import cn.edu.velririx.component.LoadingDialog;
import cn.edu.velririx.component.MyNavigationView;
import cn.edu.velririx.exception.NetworkException;
import cn.edu.velririx.net.HttpUtil;
import cn.edu.velririx.util.UrlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 郑大新闻列表界面
 */
public class NewsListUi extends Activity {
	int type;
	ListView newsListView;
	List titleMaps=new ArrayList();
	List urls=new ArrayList();
	LoadingDialog progressDialog;
	BaseHandler handler;
	String newsUrl;
	String html;
	boolean firstLoad=true;
	boolean canLoad=true;

	/**
	 * 加载新闻标题
	 * @throws NetworkException 
	 */
	final void loadTitles() throws NetworkException{
		// The server sends one flat list in which titles and URLs alternate: [t0, u0, t1, u1]
		// gives two title maps and two URLs, so position k in titleMaps matches position k in
		// urls.
		List l=(List)HttpUtil.getObject("http://203.0.113.10:8080/ZzuServer/GetNewsTitle?type="+type);
		if(l==null){throw new NetworkException();}
		int i=0;
		// A new map is created after each add so each list entry holds its own title. Reusing one
		// map would make every entry show the last title.
		Map m=new HashMap();
		while(i<l.size()){
			m.put("content", l.get(i));
			titleMaps.add(m);
			m=new HashMap();
			urls.add(l.get(i+1));
			i=i+2;
		}
	}
			
	/**
	 * 加载新闻内容
	 * @throws NetworkException 
	 */
	final void loadNews(String url) throws NetworkException{
		// The stored newsUrl goes through UrlUtil.escapeQuery before it is added as the url
		// parameter. The escaped value is also written back into the field.
		newsUrl=UrlUtil.escapeQuery(newsUrl);
		News news=(News)HttpUtil.getObject("http://203.0.113.10:8080/ZzuServer/GetNews?url="+newsUrl+"&type="+type);
		// A null response counts as a network failure. In that case html keeps its previous value.
		if(news==null){throw new NetworkException();}
		html=news.getHtml();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.news_ui);
		// If the extra is missing, type is 0, the news category. Values outside 0–4 get an empty
		// heading.
		type=getIntent().getIntExtra("type", 0);
		String title;
		switch(type){
		case 0:title="郑 大 新 闻";break;
		case 1:title="郑 大 公 告";break;
		case 2:title="教 务 公 告";break;
		case 3:title="学 生 工 作";break;
		case 4:title="招 聘 信 息";break;
		default:title="";
		}
		MyNavigationView navigationView=(MyNavigationView)findViewById(R.id.newsNavigationView);
		navigationView.setTitle(title);
		
		newsListView=(ListView)findViewById(R.id.newslist);
		progressDialog=new LoadingDialog(this,R.style.MyProgressDialog);
		progressDialog.show();
		// The cancel listener is attached after show(), so it only applies to cancellations from
		// then on.
		progressDialog.setOnCancelListener(new NewsListCancelListener(this));
		// The handler is assigned before the load thread starts, so the thread can read it from
		// the field.
		handler=new NewsListHandler(this);
		new NewsListLoadThread(this).start();
		newsListView.setOnItemClickListener(new NewsItemClickListener(this));
		newsListView.setOnItemLongClickListener(new NewsItemLongClickListener(this));
	}

}
