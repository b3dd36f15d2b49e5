/*
 * Opens a letter when its row is tapped: it reads the row's URL, shows the progress box and starts
 * a MailBoxItemLoadThread for that URL.
 */
package cn.edu.velririx.ui;

import android.view.View;
import android.widget.AdapterView;

class MailBoxItemClickListener implements AdapterView.OnItemClickListener {

	final PresidentMailBoxUi mailBoxUi;

	MailBoxItemClickListener(PresidentMailBoxUi mailBoxUi) {
		this.mailBoxUi = mailBoxUi;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The urls list is read by row position, so it must stay in the same order as the titles
		// shown.
		String url = (String) mailBoxUi.urls.get(position);
		mailBoxUi.progressDialog.show();
		new MailBoxItemLoadThread(MailBoxItemClickListener.this, url).start();
	}
}
