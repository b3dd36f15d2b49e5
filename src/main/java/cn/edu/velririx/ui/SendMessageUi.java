/*
 * Runs a chat between the user in "userId" and the person in "studentId", with that person's name
 * as the heading. onCreate loads the saved history from the local DbManager into messages, which
 * MessageListAdapter displays, and scrolls to the newest entry. sendMessage sends the text in the
 * message field to the server and returns the server's reply. Sending, long-pressing and
 * cancelling are handled by separate classes that receive this activity and share its fields.
 */
package cn.edu.velririx.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import cn.edu.velririx.R;
import cn.edu.velririx.component.BaseHandler;
import cn.edu.velririx.component.LoadingDialog;
import cn.edu.velririx.component.MyNavigationView;
import cn.edu.velririx.database.DbManager;
import cn.edu.velririx.exception.NetworkException;
import cn.edu.velririx.net.HttpUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 发送消息界面Activity
 */
public class SendMessageUi extends Activity {
	MessageListAdapter adapter;
	/**
	 * loadMessages clears and refills this same list object, so anything holding a reference to it
	 * sees the reloaded history.
	 */
	List messages=new ArrayList();//存放所有消息信息
	ListView messageListView;
	EditText messageEdit;//输入消息的文本框
	private Button sendButton;
	String userId;//用户的自己的id
	String studentId;//对方的Id
	String studentName;//对方的名字
	/**
	 * sendMessage reads the text from this field, not from a parameter, so it has to be set before
	 * each call.
	 */
	String message;//存放要发送的消息文本
	String reply;
	private MyNavigationView navigationView;
	LoadingDialog progressDialog;
	BaseHandler handler;
	boolean autoScroll=true;
	
	/**
	 * 发送消息
	 * @param from 发送方
	 * @param to 接收方
	 * @param time 未使用
	 * @return 服务器返回的字符串
	 * @throws NetworkException 
	 * @throws UnsupportedEncodingException 
	 */
	final String sendMessage(String from,String to,String time) throws NetworkException, UnsupportedEncodingException{
		// Only the message text is URL-encoded, as UTF-8. The sender and receiver ids are appended
		// exactly as given.
		String url="http://203.0.113.10:8080/ZzuServer/SendMessageAndGetTime?from="+from+"&to="+to+
		"&message="+URLEncoder.encode(message, "UTF-8");
		String response=(String)HttpUtil.getObject(url);
		// A null response counts as a network failure, and the caller gets no reply string.
		if(response==null){
			throw new NetworkException();
		}
		return response;
	}

	/**
	 * 从数据库载入消息
	 */
	final void loadMessages() {
		// The database is opened only for this one query and closed before the list is rebuilt.
		DbManager saves=new DbManager(this);
		List l=saves.getMessages(userId, this.studentId);
		saves.close();
		messages.clear();
		for(int i=0;i<l.size();i++){
			this.messages.add(l.get(i));
		}
	}
	
	/**
	 * 载入历史聊天信息
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.send_message_ui);
		Intent intent=this.getIntent();//接收传来的userId和studentId
		userId=intent.getStringExtra("userId");
		studentId=intent.getStringExtra("studentId");
		studentName=intent.getStringExtra("studentName");
		navigationView=(MyNavigationView)findViewById(R.id.sendMessageNavigationView);
		messageListView=(ListView)findViewById(R.id.messageListView);//得到ListView对象
		messageEdit=(EditText)findViewById(R.id.messageToSay);
		messageEdit.setMovementMethod(ScrollingMovementMethod.getInstance());
		sendButton=(Button)findViewById(R.id.messageSendBtn);
		navigationView.setTitle(studentName);
		progressDialog=new LoadingDialog(this,R.style.MyProgressDialog);
		progressDialog.setOnCancelListener(new DialogCancelListener(this));
		// The dialog is shown and dismissed around a synchronous local load. The activity stays on
		// the main thread throughout.
		progressDialog.show();
		loadMessages();
		progressDialog.dismiss();
		adapter=new MessageListAdapter(this,this);
		//为ListView定义Adapter
		messageListView.setAdapter(adapter);
		//使自动滚动到底部
		messageListView.setSelection(messageListView.getAdapter().getCount()-1);
		//重新获得焦点
		messageEdit.requestFocus();
		// The handler is created only after the history is loaded and the adapter is set.
		handler=new SendMessageHandler(this);
		messageListView.setOnItemLongClickListener(new MessageLongClickListener(this));
		sendButton.setOnClickListener(new SendButtonClickListener(this));
	}
}
