package cn.edu.velririx.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
	final MyMessageUi owner;

	MessageItemClickListener(MyMessageUi owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Map map = (Map) owner.messages.get(position);
		map.put("number", "");
		owner.messages.set(position, map);
		
		owner.messageAdapter.notifyDataSetChanged();
		
		String receiverName = (String) owner.senderNames.get(position * 2 + 1);
		String receiverId = (String) owner.senderNames.get(position * 2);
	
		Bundle bundle = new Bundle();
		bundle.putString("userId", owner.userId);
		bundle.putString("studentName", receiverName);
		bundle.putString("studentId", receiverId);
	
		Intent intent = new Intent(owner, SendMessageUi.class);
		intent.putExtras(bundle);
	
		owner.startActivity(intent);
	}
}
