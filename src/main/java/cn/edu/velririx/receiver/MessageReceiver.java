/*
 * Turns each message pushed through JPush into a system notification. The message text, with
 * everything between angle brackets removed, becomes the ticker text and is passed as the
 * "content" extra to ShowPushMessageUi, which opens on tap. The fixed notification id 0 makes each
 * new message replace the previous notification. FLAG_UPDATE_CURRENT refreshes the extra in any
 * existing PendingIntent.
 */
package cn.edu.velririx.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.edu.velririx.R;
import cn.edu.velririx.ui.ShowPushMessageUi;
import cn.jpush.android.api.JPushInterface;

public class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Strip HTML tags from the pushed message
        String content = intent.getExtras().getString(JPushInterface.EXTRA_MESSAGE)
        		.replaceAll("<.*?>", "");
        
        Intent notificationIntent = new Intent();
		notificationIntent.setClass(context, ShowPushMessageUi.class);
		// The activity is started from a notification outside any activity, so it needs a new
		// task.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		notificationIntent.putExtra("content", content);
		PendingIntent pendingIntent = PendingIntent.getActivity(context,
				0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notification = new Notification();
		notification.icon = R.drawable.icon;
		notification.tickerText = content;
		// Auto-cancel removes the notification once it is tapped. DEFAULT_SOUND plays the default
		// sound when it is posted.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.defaults = Notification.DEFAULT_SOUND;
		notification.setLatestEventInfo(context, "郑州大学重要信息推送", "点击查看详细信息", pendingIntent);

		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(0, notification);

    }

}
