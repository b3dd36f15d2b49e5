/*
 * Handles the dial button of the call dialog built by ContactChildClickListener: it reads the
 * number that listener stored in contactUi.phoneNumber, prefixes it and places the call at once.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallPhoneListener implements DialogInterface.OnClickListener {
	final ContactChildClickListener	contactItem;

	CallPhoneListener(ContactChildClickListener contactItem) {
		this.contactItem = contactItem;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// ACTION_CALL dials directly. For the number "12345678" the URI is "tel:037112345678".
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "0371" + contactItem.contactUi.phoneNumber));
		// The flag starts the call activity in a new task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		contactItem.contactUi.startActivity(intent);
	}

}
