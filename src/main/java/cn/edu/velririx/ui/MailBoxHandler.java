/*
 * Runs on the mailbox screen's handler and turns the load threads' result codes into UI. Code 0
 * fills the list of letter titles, or shows an empty notice when there are none. Code 1 shows a
 * loaded letter, and -1 shows an error dialog whose button closes the screen. The progress box is
 * hidden after every message.
 */
package cn.edu.velririx.ui;

import android.app.AlertDialog;
import android.os.Message;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.edu.velririx.R;
import cn.edu.velririx.component.BaseHandler;
import cn.edu.velririx.component.Dialogs;

class MailBoxHandler extends BaseHandler {

	final PresidentMailBoxUi mailBoxUi;

	MailBoxHandler(PresidentMailBoxUi mailBoxUi) {
		this.mailBoxUi = mailBoxUi;
	}

	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// 显示邮件列表
		case 0: {
			// With no titles the list is hidden. The notice is made tappable to go back to
			// searching, and a long press closes the screen.
			if (mailBoxUi.titleMaps.size() == 0) {
				mailBoxUi.mailboxListView.setVisibility(View.GONE);
				TextView emptyMailtitle = (TextView) mailBoxUi.findViewById(R.id.mailboxempty);
				emptyMailtitle.setText("没有符合要求的信件");
				emptyMailtitle.setOnClickListener(new MailBoxSearchRedirectListener(this));
				emptyMailtitle.setOnLongClickListener(new MailBoxLongClickFinishListener(this));
			} else {
				// Each map in titleMaps supplies its "content" value to the newsline text view of
				// one row.
				SimpleAdapter adapter = new SimpleAdapter(mailBoxUi, mailBoxUi.titleMaps,
						R.layout.news_item_ui, new String[] { "content" },
						new int[] { R.id.newsline });
				mailBoxUi.mailboxListView.setAdapter(adapter);
			}
			break;
		}
		// 显示信件
		case 1:
			// Shows the text that loadContent left in mailBoxUi.content.
			Dialogs.showMessageDialog(mailBoxUi, mailBoxUi.content, "");
			break;
		// 信件加载出错
		case -1:
			new AlertDialog.Builder(mailBoxUi).setMessage("").setPositiveButton(
					"", new MailBoxExitListener(this)).show();
			break;
		}
		// Runs for every code, unknown ones included, unless the activity is finishing.
		if (mailBoxUi.progressDialog.isShowing() && !mailBoxUi.isFinishing()) {
			mailBoxUi.progressDialog.dismiss();
		}
	}
}
