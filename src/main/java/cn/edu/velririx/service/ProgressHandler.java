package cn.edu.velririx.service;

import android.os.Message;

import cn.edu.velririx.component.BaseHandler;

class ProgressHandler extends BaseHandler {
	final DownloadService service;

	ProgressHandler(DownloadService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		// what 0 carries a percentage in arg1. The final 100 message also has what 0, because
		// Message leaves it at 0. Any other what, such as the -1 sent on an exception, reports an
		// error.
		if (msg.what == 0) {
			service.updateProgress(msg.arg1);
		} else {
			service.updateProgress(-1);
		}
		super.handleMessage(msg);
	}
}
