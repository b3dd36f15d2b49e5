package cn.edu.velririx.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import cn.edu.velririx.R;
import cn.edu.velririx.component.BaseHandler;
import cn.edu.velririx.util.MimeTypeUtil;

import java.io.File;

/**
 * Downloads the "url" extra to /zzu/download/ on external storage and reports progress through a
 * notification of its own. DownloadThread and ProgressHandler take the url, fileName and notification
 * of their download when they are made, so downloads at once keep apart.
 */
public class DownloadService extends Service {

	BaseHandler handler;
	int notificationId;
	Notification notification;
	private NotificationManager notificationManager;
	String url;
	String fileName;
	// downloads started and not yet ended
	private int running;

	public DownloadService() {
		// The millisecond time is cast to int, which keeps only its low 32 bits.
		notificationId = (int) System.currentTimeMillis();
	}

	/**
	 * Updates a download's notification; -1 means an error, 100 means finished.
	 */
	public void updateProgress(int progress, String fileName, Notification notification, int notificationId) {
		Intent notificationIntent = new Intent();
		// The empty intent opens nothing; FLAG_AUTO_CANCEL only dismisses the notification.
		if (progress == -1) {
			PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			notification.setLatestEventInfo(this, "下载错误", "点击关闭", pendingIntent);
		} else if (progress == 100) {
			notificationIntent.setAction(Intent.ACTION_VIEW);
			// This path must match the one DownloadThread writes to.
			File file = new File(Environment.getExternalStorageDirectory() + "/zzu/download/" + fileName);
			String type = MimeTypeUtil.getMimeType(file);
			notificationIntent.setDataAndType(Uri.fromFile(file), type);
			notificationIntent.addCategory(Intent.CATEGORY_DEFAULT);
			notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			notification.setLatestEventInfo(this, fileName, "点击打开文件", pendingIntent);
		} else {
			PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			notification.setLatestEventInfo(this, fileName, "已经下载: " + progress + "%", pendingIntent);
		}
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(notificationId, notification);
		if (progress == -1 || progress == 100) {
			running--;
		}
		// The service stops itself once no download runs, and only after a finished one, not an error.
		if (progress == 100 && running == 0) {
			stopSelf();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		this.url = intent.getExtras().getString("url");
		// The text after the last '/' becomes the file name, e.g. ".../files/a.pdf" gives "a.pdf".
		this.fileName = url.substring(url.lastIndexOf("/") + 1);
		// each download has its own notification
		notificationId++;
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
		notification = new Notification();
		notification.icon = R.drawable.icon;
		notification.tickerText = "正在下载" + fileName;
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		notification.setLatestEventInfo(this, "正在下载", "点击打开文件", pendingIntent);
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(notificationId, notification);
		// Must be set before the thread is made, because the thread takes service.handler for
		// its messages.
		handler = new ProgressHandler(this);
		new DownloadThread(this).start();
		running++;
		// A process killed while downloading is restarted with the intent, never a null one.
		return START_REDELIVER_INTENT;
	}
}
