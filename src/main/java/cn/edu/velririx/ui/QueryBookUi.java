/*
 * Searches the library catalogue and shows the results page by page in a list with cover images.
 * searchBooks asks the server for a search key and a page count, builds one catalogue URL for each
 * page, and loads the first page. loadBookPage adds each page's books to the shared books list.
 * Scrolling hides the search box and updates the page shown in the title. Returning to the top, or
 * pressing the search key, shows the box again. Work happens on the threads, handler and listeners
 * that receive this activity, and they share these fields.
 */
package cn.edu.velririx.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.edu.velririx.R;
import cn.edu.velririx.bean.Book;
import cn.edu.velririx.component.BaseHandler;
import cn.edu.velririx.component.LoadingDialog;
import cn.edu.velririx.component.MyNavigationView;
import cn.edu.velririx.exception.NetworkException;
import cn.edu.velririx.net.HttpUtil;
import cn.edu.velririx.util.UrlUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryBookUi extends Activity implements AbsListView.OnScrollListener{
	/*
	 * 记录隐藏搜索框后列表滚动的次数
	 */
	private static int scrollCount = 1; 
	//listView相关变量
	ListView bookListView;
	BookListAdapter adapter;
	List books=new ArrayList();
	List bookUrls = new ArrayList();
	int page = 1;
	private Button searchButton;
	EditText searchEdit;
	LoadingDialog progressDialog;
	BaseHandler handler;
	String keyword;
	boolean loadMore = true;
	boolean needReload = false;
	/**
	 * Holds covers keyed by their image URL. loadBitmap fills it, and it is never cleared here.
	 */
	Map bitmapCache=new HashMap();
	boolean noPic=false;
	boolean cancelled=false;
	View loadingView;
	LinearLayout searchBox;
	MyNavigationView navigationView;
	/**
	 * This keeps the number of pages from the last search. It is read when onScroll builds the
	 * page title.
	 */
	List loadingImageUrls=new ArrayList();
	int pageTotal;
	
	/**
	 * 将图片url转换成图片
	 * @param imageUrl 获得URL
	 * @return Bitmap
	 */
	Bitmap loadBitmap(String imageUrl) {
		// On a malformed URL or an I/O error this returns null and caches nothing. Once a stream
		// is opened, the result is cached under its URL even when decoding gives null.
		Bitmap bitmap=null;
		try {
			//从网上获取图片
			URL myFileUrl = new URL(imageUrl);
			//打开URL连接
			HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
			//获取Connection流
			InputStream is = conn.getInputStream();
			//从InputStream上获取位图
			bitmap = BitmapFactory.decodeStream(is);
			bitmapCache.put(imageUrl, bitmap);		
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	
	/**
	 * 
	 * @param l 填充一个页面的图书
	 */
	private void addBooks(List l) {
		// Each Book becomes a map with fixed string keys. Books from every page are added to the
		// same list, so later pages follow earlier ones.
		for (int i = 0; i < l.size(); i++) {
			HashMap item = new HashMap();
			Book book = (Book)l.get(i);
			item.put("name", book.getName());
			item.put("author", book.getAuthor());
			item.put("getBookNumber", book.getGetBookNumber());
			item.put("press", book.getPress());
			item.put("year", book.getYear());
			item.put("borrowStatus", book.getBorrowStatus());
			item.put("lib", book.getLib());
			item.put("imageUrl", book.getImageUrl());
			books.add(item);
		}
	}
	
	/**
	 * 图书搜索
	 * @param key 关键字
	 * @throws NetworkException 
	 * @throws UnsupportedEncodingException 
	 */
	final void searchBooks(String key) throws NetworkException, UnsupportedEncodingException{
		// The server replies with a single string of the form "key#pageCount".
		String url="http://203.0.113.10:8080/ZzuServer/GetBookKey?bookName="+URLEncoder.encode(key, "UTF-8");
		String bookKeyAndPageTotal=(String)HttpUtil.getObject(url);
		bookUrls.clear();
		if(bookKeyAndPageTotal==null){
			throw new NetworkException();
		}
		// For example, "ABC#3" gives bookKey "ABC" and pageTotal 3. That builds jump URLs 1, 11
		// and 21, one page for every 10 results.
		String [] parts=bookKeyAndPageTotal.split("#");//利用“#”号分割字符串
		String bookKey=parts[0];
		pageTotal=Integer.parseInt(parts[1]);
		for(int i=0;i<pageTotal;i++){
			bookUrls.add("http://203.0.113.20:8991/F/"+bookKey+"?func=short-jump&jump="+(i*10+1));
		}
		// This -100 message is sent after the page URLs are ready and before the first page is
		// fetched.
		handler.sendEmptyMessage(-100);
		// Only the first page loads here. pageTotal must be at least 1 so that bookUrls has a
		// first entry.
		loadBookPage(bookUrls.get(0).toString());
	}
	
	final void loadBookPage(String url) throws NetworkException{
		url=UrlUtil.escapeQuery(url);
		// A null response counts as a network failure, and no books are added.
		List l=(List)HttpUtil.getObject("http://203.0.113.10:8080/ZzuServer//GetBook?url="+url);
		if(l==null){
			throw new NetworkException();
		}
		addBooks(l);
	}
	
	/**
	 * 隐藏搜索框
	 */
	public void hideSearchBox(){
		// Hiding takes effect immediately with no animation.
		searchBox.setVisibility(View.GONE);
	}
	
	/**
	 * 显示搜索框
	 */
	public void showSearchBox(){
		Animation animation=AnimationUtils.loadAnimation(this, R.anim.show_style);
		searchBox.startAnimation(animation);
		// Showing the search box also starts a BookPageLoadThread on every call, including the
		// calls made from onScroll and onKeyDown.
		new BookPageLoadThread(this).start();
	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.book_ui);        
        bookListView=(ListView)findViewById(R.id.searchListView1);
    	searchButton=(Button)findViewById(R.id.searchButton1);
    	searchEdit=(EditText)findViewById(R.id.searchEditText1);
    	searchBox=(LinearLayout)findViewById(R.id.searchBox);
    	navigationView=(MyNavigationView)findViewById(R.id.bookNavigationView);
    	navigationView.setTitle("馆 藏 书 目 查 询");
    	progressDialog=new LoadingDialog(this,R.style.MyProgressDialog);
    	progressDialog.setOnCancelListener(new QueryBookCancelListener(this));
    	loadingView=LayoutInflater.from(QueryBookUi.this).inflate(R.layout.loading_next, bookListView,
    			false);
    	// The "nopic" preference is stored under "info" and defaults to false.
    	noPic=this.getSharedPreferences("info", MODE_PRIVATE).getBoolean("nopic", false);
    	adapter=new BookListAdapter(this,this);
        bookListView.setOnScrollListener(this);
        searchEdit.setOnClickListener(new QueryBookResetFlagListener(this));
        handler=new QueryBookHandler(this);
    	searchButton.setOnClickListener(new QueryBookSearchClickListener(this));
    	loadingView.setOnClickListener(new QueryBookClickListener(this));
        bookListView.setOnItemClickListener(new BookItemClickListener(this));//为listView设置单击事件监听器
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 //按搜索键时调出搜索框
		if(keyCode==KeyEvent.KEYCODE_SEARCH&&event.getAction()==KeyEvent.ACTION_DOWN){
			// loadMore is set to false so scrolls after this don't hide the box again right away.
			// onScroll turns it back on after enough scroll events.
			showSearchBox();
			navigationView.setTitle2("馆 藏 书 目 查 询");
			loadMore=false;
			searchEdit.requestFocus();
			searchEdit.setText("");
		}
	    return super.onKeyDown(keyCode, event);  
	 }

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		//listView滚动条发生变化时
	}

	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		/*firstVisibleItem为当前在最上面的项目
		*/
		if(firstVisibleItem>=3){
			if(loadMore){
				// This flag means the box was hidden by scrolling, so it should come back when the
				// list returns to the top.
				needReload=true;
			}
			if(loadMore){//滑动列表时隐藏搜索框
				hideSearchBox();
				scrollCount=1;
			}else{
				// onScroll is called repeatedly while scrolling. Every 20th call made while
				// loadMore is false turns hiding back on.
				scrollCount++;
				if(scrollCount%20==0){
					loadMore=true;
				}
			}
			//动态改变当前页
			if(firstVisibleItem%10==0){
				navigationView.setTitle2("第"+(firstVisibleItem/10+1)+"页/共"+pageTotal+"页");
				
			}else {
				navigationView.setTitle2("第"+(firstVisibleItem/10+1)+"页/共"+pageTotal+"页");
			}

		}
		else if(firstVisibleItem<=2){//回到列表顶部时重新显示搜索框
			// At the top, the box is shown only once for each hide, because the flag is cleared
			// here.
			if(needReload){
				showSearchBox();
				needReload=false;
			}
		}
		
		
	}
	
}
