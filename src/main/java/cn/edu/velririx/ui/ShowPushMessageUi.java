/*
 * Shows the text from the "content" intent extra in a scrollable view. A tap goes to
 * PushMessageCloseListener and a long press to PushMessageLongClickListener, each given this
 * activity.
 */
package cn.edu.velririx.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Window;
import android.widget.TextView;

import cn.edu.velririx.R;

public class ShowPushMessageUi extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
		setContentView(R.layout.show_push_message_ui);

		TextView showView = (TextView) findViewById(R.id.showpushmessage);

		// Lets long messages scroll inside the TextView itself.
		showView.setMovementMethod(ScrollingMovementMethod.getInstance());
		Intent intent = getIntent();
		// Null when the extra is absent, and setText then shows an empty view.
		String content = intent.getStringExtra("content");
		showView.setText(content);

		showView.setOnLongClickListener(new PushMessageLongClickListener(this));
		showView.setOnClickListener(new PushMessageCloseListener(this));
	}
}
