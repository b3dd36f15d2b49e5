/*
 * Broadcast receiver tied to one MainUi instance: any broadcast it is registered for finishes that
 * activity, whatever the intent holds.
 */
package cn.edu.velririx.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FinishReceiver extends BroadcastReceiver {
	final MainUi activity;

	FinishReceiver(MainUi mainUi) {
		activity = mainUi;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
