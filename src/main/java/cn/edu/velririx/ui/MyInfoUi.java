/*
 * Shows the student's personal info and photo. onCreate derives encryptKey from preferences, reads
 * grade, userId and password from the launching intent, shows a cancelable loading dialog, and
 * starts a fetch thread with a handler. fetchMyInfo posts scrambled credentials plus the key to
 * the server and stores the returned photo URL and two text blocks in fields that the helpers can
 * read.
 */
package cn.edu.velririx.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.edu.velririx.R;
import cn.edu.velririx.bean.Info;
import cn.edu.velririx.component.BaseHandler;
import cn.edu.velririx.component.LoadingDialog;
import cn.edu.velririx.crypto.StringScrambler;
import cn.edu.velririx.exception.NetworkException;
import cn.edu.velririx.net.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class MyInfoUi extends Activity{
	private String grade;
	private String userId;
	private String password;
	ImageView photoView;
	Bitmap photo;
	TextView infoTextView1;
	TextView infoTextView2;
	String photoUrl;
	String infoText1;
	String infoText2 = "";
	LoadingDialog loadingDialog;
	/**
	 * Static, so every instance shares it; each onCreate recomputes it from the same preference.
	 */
	private static String encryptKey;
	boolean isActive = true;
	BaseHandler infoHandler;
	
	
	@SuppressWarnings("unchecked")
	public void fetchMyInfo() throws NetworkException{
		Map params = new HashMap();
		params.put("grade", grade); 
		// Both credentials are passed through xorCipher with encryptKey, and the key itself goes
		// in the same request as "key".
		params.put("userId", StringScrambler.xorCipher(userId, encryptKey));
		params.put("password",StringScrambler.xorCipher(password, encryptKey));
		params.put("key", encryptKey);
		Object obj = HttpUtil.postObject("http://203.0.113.10:8080/ZzuServer/GetMyInfo",params);
		// A null response becomes NetworkException; a response that is not an Info fails in the
		// cast below instead.
		if(obj == null){throw new NetworkException("");}
		Info info = (Info) obj;
		photoUrl = info.getUrl();
		infoText1 = info.getInfo1();
		infoText2 = info.getInfo2();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.info_ui);
		SharedPreferences prefs = getSharedPreferences("info", MODE_PRIVATE);
		encryptKey = String.valueOf(prefs.getInt("key",0) + 64);
		Intent intent = getIntent();
		grade = intent.getStringExtra("grade");
		userId = intent.getStringExtra("userId");
		password = intent.getStringExtra("password");
		photoView = (ImageView)findViewById(R.id.myPhoto);
		infoTextView1 = (TextView)findViewById(R.id.myInfo1);
		infoTextView2 = (TextView)findViewById(R.id.myInfo2);
		// Lets the second text block scroll inside its view when it is longer than the view.
		infoTextView2.setMovementMethod(ScrollingMovementMethod.getInstance());
		loadingDialog = new LoadingDialog(this, R.style.MyProgressDialog);
		loadingDialog.show();
		loadingDialog.setOnCancelListener(new MyInfoCancelListener(this));
		infoHandler = new MyInfoHandler(this);
		// Started last, so the dialog, handler and views are all assigned before the thread gets
		// the activity.
		new MyInfoFetchThread(this).start();
	}
	
}
