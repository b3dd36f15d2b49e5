/*
 * Shows the conversation stored flat in ui.messages, three entries per message, as one row per
 * message.
 */
package cn.edu.velririx.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.edu.velririx.R;

class MessageListAdapter extends BaseAdapter {

	public MessageListAdapter(SendMessageUi ui, Context context) {
		this.ui = ui;
		inflater = LayoutInflater.from(context);
	}

	public String getMessageText(int position) {
		return "";
	}

	public int getCount() {
		// Integer division drops a trailing partial group: 7 entries give 2 rows.
		return ui.messages.size() / 3;
	}

	/**
	 * Returns getMessageText's fixed result rather than any entry of ui.messages.
	 */
	public Object getItem(int position) {
		return getMessageText(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored and a new row is inflated on every call, so each row starts from
		// the layout defaults.
		convertView = inflater.inflate(R.layout.message_item_ui, parent, false);
		TextView messageLeft = (TextView) convertView.findViewById(R.id.messageLeft);
		TextView messageRight = (TextView) convertView.findViewById(R.id.messageRight);
		TextView messageTime = (TextView) convertView.findViewById(R.id.messageTime);
		TextView messageContent = (TextView) convertView.findViewById(R.id.messageContent);
		// 每条消息占三项：方向标记、内容、时间
		int base = position * 3;
		// A flag of "1" shows the left marker with blue text; any other flag shows the right
		// marker with red text.
		if (((String) ui.messages.get(base)).equals("1")) {
			messageLeft.setVisibility(View.VISIBLE);
			messageRight.setVisibility(View.GONE);
			messageContent.setTextColor(Color.BLUE);
		} else {
			messageLeft.setVisibility(View.GONE);
			messageRight.setVisibility(View.VISIBLE);
			messageContent.setTextColor(Color.RED);
		}
		messageContent.setText((CharSequence) ui.messages.get(base+1));
		messageTime.setText((CharSequence) ui.messages.get(base+2));
		return convertView;
	}

	private LayoutInflater inflater;
	/** 所在Activity */
	final SendMessageUi ui;
}
