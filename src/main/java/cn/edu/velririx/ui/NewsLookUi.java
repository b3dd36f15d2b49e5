/*
 * Shows one HTML page in a WebView and manages a favourite button for it. The page comes from one
 * of three places. It can be the "content" extra, the text of a local file named by the "uri"
 * extra, or a book page built from a template when the "sort" extra is the book drawable.
 * DbManager decides whether the favourite button starts as "收藏" (storable) or "已收藏" (already
 * stored). Only a storable page gets a click listener.
 */
package cn.edu.velririx.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import cn.edu.velririx.R;
import cn.edu.velririx.component.FileDownloadListener;
import cn.edu.velririx.component.LoadingDialog;
import cn.edu.velririx.component.PageClient;
import cn.edu.velririx.database.DbManager;
import cn.edu.velririx.util.BookTemplate;
import cn.edu.velririx.util.FileUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

/**
 * 新闻浏览界面
 */
public class NewsLookUi extends Activity {
	Button storeButton;
	String content;
	private Button closeButton;
	private WebView webView;
	LoadingDialog progressDialog;
	DbManager favorites;
	AlertDialog dialog;
	
	private Bitmap bitmap;
	private List bookInfo;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.news_look_ui);
        webView=(WebView)findViewById(R.id.newsWebView);
        storeButton=(Button)findViewById(R.id.newsStoreButton);
        closeButton=(Button)findViewById(R.id.newsCloseButton);
        progressDialog=new LoadingDialog(this,R.style.MyProgressDialog);
        // This is only the default page. A file read or the book template later in onCreate can
        // replace it.
        content=this.getIntent().getStringExtra("content");
        int type=this.getIntent().getIntExtra("type", 0);
        // If the "sort" extra is missing, it counts as a book. Books have no URL extra, so the
        // current time in milliseconds, as a string, is used as their favourite key instead.
        int sort=this.getIntent().getIntExtra("sort",R.drawable.book);
        String url;
        if(sort==R.drawable.book){
        	url=System.currentTimeMillis()+"";
        	bitmap=(Bitmap)this.getIntent().getParcelableExtra("bitmap");
        	bookInfo=this.getIntent().getStringArrayListExtra("book");
        }else{
        	url=this.getIntent().getStringExtra("url");
        }
        String uri=this.getIntent().getStringExtra("uri");
        closeButton.setOnClickListener(new NewsLookCloseListener(this));
        boolean canStore=false;
        // Type 1 hides the favourite button completely and never opens the database, so canStore
        // stays false.
        if(type==1){
        	storeButton.setVisibility(View.GONE);
        }else{
	        favorites=new DbManager(this);
	        String buttonText;
	        if(favorites.hasStore(url)){
	        	buttonText="已收藏";
	        	storeButton.setEnabled(false);
	        }else{
	        	buttonText="收藏";
	        	canStore=true;
	        }
	        storeButton.setText(buttonText);
	        // The database is opened only for this one hasStore lookup and closed right away.
	        favorites.close();
        }
        // A uri longer than 8 characters is treated as a file path. The file is read line by line
        // into content, with "\n" added after every line.
        if(uri!=null&&uri.length()>8){
            File f=new File(uri);
            //取得指向URI的流
            BufferedReader br = null;
			content="";
            try {
				br = new BufferedReader(new FileReader(f));
	            String line;
	            while((line= br.readLine())!=null){
	                content+=line+"\n";
	            }
	            br.close();
	            // A page read from a file can never be stored, whether the read succeeds or fails.
	            // On failure the page is just the word "error".
	            canStore=false;
			} catch (IOException e) {
				e.printStackTrace();
				content="error";
				canStore=false;
				try {
					if (br != null) {
						br.close();
					}
				} catch (IOException closing) {
				}
			}
        }
        // bookInfo is only non-null in the book branch. The cover bitmap is saved to a file, and
        // that path is added as the last item before the template is filled.
        if(bookInfo!=null){
        	String filePath=FileUtil.saveBitmap(this, bitmap);
        	bookInfo.add(filePath);
        	content=BookTemplate.fillBookTemplate(this, bookInfo);
        }
        // Relative links and images in the HTML resolve against this local directory.
        webView.loadDataWithBaseURL("file:///mnt/sdcard/zzu/html/", content, "text/html", "UTF-8",null);
        webView.setWebViewClient(new PageClient());//该句使webview自己控制网页访问，而不是系统自带的浏览器
        webView.setDownloadListener(new FileDownloadListener(this));
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // If the page can't be stored, no listener is attached, so the button does nothing even
        // when it is visible.
        if(canStore){
        	storeButton.setOnClickListener(new FavoriteDialogClickListener(this,sort,url));
        }
	}
	
}
