/*
 * Passes one download's messages to DownloadService.updateProgress. A message with what 0 passes
 * arg1 as the percentage, and any other what reports -1 as an error. The fields are copied at
 * construction, so a later download cannot redirect these updates to its own notification.
 */
package cn.edu.velririx.service;

import android.app.Notification;
import android.os.Message;

import cn.edu.velririx.component.BaseHandler;

class ProgressHandler extends BaseHandler {
	final DownloadService service;
	// this download's own, taken before a later start sets the service's anew
	final String fileName;
	final Notification notification;
	final int notificationId;

	ProgressHandler(DownloadService service) {
		this.service = service;
		this.fileName = service.fileName;
		this.notification = service.notification;
		this.notificationId = service.notificationId;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			service.updateProgress(msg.arg1, fileName, notification, notificationId);
		} else {
			service.updateProgress(-1, fileName, notification, notificationId);
		}
		super.handleMessage(msg);
	}
}
