/*
 * Builds the user's inbox as one list row per sender, showing how many new messages each sent.
 * onCreate binds a SimpleAdapter to messages, shows a loading dialog and starts
 * LoadMessagesThread. loadMessages fetches messages from the server, stores each in the local
 * DbManager and tallies them per sender. Senders known only from the local cache are added after
 * the server's senders with a zero count, so they still appear.
 */
package cn.edu.velririx.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import cn.edu.velririx.R;
import cn.edu.velririx.bean.Message;
import cn.edu.velririx.component.BaseHandler;
import cn.edu.velririx.component.LoadingDialog;
import cn.edu.velririx.crypto.StringScrambler;
import cn.edu.velririx.exception.NetworkException;
import cn.edu.velririx.database.DbManager;
import cn.edu.velririx.net.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMessageUi extends Activity {
	private ListView messageListView;
	String userId;
	BaseHandler resultHandler;
	SimpleAdapter messageAdapter;
	LoadingDialog progressDialog;
	List messages = new ArrayList();
	/**
	 * senderNames stores pairs: a sender id at even index 2k and its display name at 2k+1;
	 * messageCounts entry k is the count for pair k, and row k of messages is built from both.
	 */
	List senderNames = new ArrayList();
	private List messageCounts = new ArrayList();
	boolean isActive = true;

	// 从网络获取消息列表到本地
	final void loadMessages(String userId) throws NetworkException {
		// 从服务器获取消息列表
		List list = (List) HttpUtil
				.getObject("http://203.0.113.10:8080/AppServer/GetMyMessageAndSetFlag?user_id=" + userId);
		if (list == null) {
			throw new NetworkException();
		}
		messages.clear();
		senderNames.clear();
		DbManager db = new DbManager(this);
		// 这里把缓存加载到内存中，主要是当服务器传来的消息较少时，
		// 可以把这些原来存在缓存里面的消息补充
		List cacheNames = db.getMessageSenders(userId);
		for (int i = 0; i < list.size(); ++i) {
			Message message = (Message) list.get(i);
			// 把message添加到数据库中
			db.insertMessage(message, userId);
			String senderName = StringScrambler.scrambleDecode(message.getWhoName());
			String senderId = message.getWho();
			if (senderNames.contains(senderId)) {
				// Dividing the list index by two turns the id's position into its pair number;
				// e.g. the second sender's id sits at index 2, giving count slot 1.
				int index = senderNames.indexOf(senderId) / 2;
				int count = ((Integer) messageCounts.get(index)).intValue();
				messageCounts.set(index, new Integer(count + 1));
			} else {
				// 把消息id放到集合中，消息姓名也放到另一个集合中
				senderNames.add(senderId);
				senderNames.add(senderName);
				// 把消息个数放到一个对应senderNames的集合中
				messageCounts.add(new Integer(1));
			}
		}
		db.close();

		// 如果服务器传来的少（有可能根本没有），就把缓存中的加进来
		for (int i = 0; i < cacheNames.size(); i += 2) {
			if (!senderNames.contains(cacheNames.get(i))) {
				senderNames.add(cacheNames.get(i));
				senderNames.add(cacheNames.get(i+1));
				messageCounts.add(0);
			}
		}
		cacheNames.clear();
		list.clear();
		for (int i = 0; i < messageCounts.size(); ++i) {
			Map map = new HashMap();
			// 插入发信人名称
			map.put("name", senderNames.get(2 * i + 1));
			// 插入消息个数
			int n = ((Integer) messageCounts.get(i)).intValue();
			// A zero count, used for cache-only senders, shows an empty number cell instead of
			// "0".
			if (n != 0) {
				map.put("number", "" + n);
			} else {
				map.put("number", "");
			}
			// 把项添加到列表中
			messages.add(map);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.message_ui);
		userId = getIntent().getStringExtra("userId");
		messageListView = (ListView) this.findViewById(R.id.message_listview);
		//初始化
		messageAdapter = new SimpleAdapter(this, messages,
				R.layout.receiver_message_item_ui, new String[] { "name",
						"number" }, new int[] { R.id.messageFromName,
						R.id.messageNumber });
		messageListView.setAdapter(messageAdapter);
		
		progressDialog = new LoadingDialog(this, R.style.MyProgressDialog);
		progressDialog.setOnCancelListener(new MessageCancelListener(this));
		progressDialog.show();
		resultHandler = new MessageResultHandler(this);
		// 起线程
		new LoadMessagesThread(this).start();

		messageListView.setOnItemClickListener(new MessageItemClickListener(this));
		messageListView.setOnItemLongClickListener(new MessageItemLongClickListener(this));
	}
}
