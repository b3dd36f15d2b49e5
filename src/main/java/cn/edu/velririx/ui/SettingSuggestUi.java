/*
 * Feedback form with an email field, a scrollable text box and send and cancel buttons. The send
 * listener, the cancel listener and SuggestHandler each receive this activity. The two edit
 * fields, loadingDialog and suggestHandler are package-visible.
 */
package cn.edu.velririx.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import cn.edu.velririx.R;
import cn.edu.velririx.component.BaseHandler;
import cn.edu.velririx.component.LoadingDialog;

/**
 * 小秘书设置界面中意见反馈模块
 * 
 * 
 */
public class SettingSuggestUi extends Activity {

	EditText userMailEdit; // 获取用户输入的邮箱
	EditText suggestContentEdit; // 获取用户输入的文本内容
	private Button cancelButton; // 用户点击"取消"按钮

	private Button sendButton; // 用户点击"发送"按钮
	LoadingDialog loadingDialog;
	BaseHandler suggestHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
		setContentView(R.layout.setting_suggest_and_mail_ui);
		// Unlike the About screen, setCancelable is not called on this dialog.
		loadingDialog = new LoadingDialog(this, R.style.MyProgressDialog);

		userMailEdit = (EditText) findViewById(R.id.suggestusermail);
		suggestContentEdit = (EditText) findViewById(R.id.suggesttellauthor);
		// 设置文本框可以上下滑
		suggestContentEdit.setMovementMethod(ScrollingMovementMethod
				.getInstance());

		// The ids are crossed from what the order suggests: suggestbtn2 is cancel and suggestbtn1
		// is send.
		cancelButton = (Button) findViewById(R.id.suggestbtn2);

		sendButton = (Button) findViewById(R.id.suggestbtn1);

		// Created before the send listener is attached, so the handler already exists when the
		// first tap arrives.
		suggestHandler = new SuggestHandler(this);

		// 点击发送按钮
		sendButton.setOnClickListener(new SuggestSubmitClickListener(this));

		// 点击取消按钮
		cancelButton.setOnClickListener(new SuggestCloseListener(this));
	}

}
