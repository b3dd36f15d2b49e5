package cn.edu.velririx.service;

import android.os.Environment;
import android.os.Message;

import cn.edu.velririx.component.BaseHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class DownloadThread extends Thread {
	final DownloadService service;
	// this download's own, taken before a later start sets the service's anew
	final String address;
	final String fileName;
	final BaseHandler handler;

	DownloadThread(DownloadService service) {
		this.service = service;
		this.address = service.url;
		this.fileName = service.fileName;
		this.handler = service.handler;
	}

	@Override
	public void run() {
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			final int BUFFER_SIZE = 1024;
			URL url = new URL(address);
			URLConnection conn = url.openConnection();
			is = conn.getInputStream();
			// Without a Content-Length (a chunked reply) the size is -1: no percentage is shown
			// while reading, and 100 still comes when the stream ends.
			long fileSize = conn.getContentLength();
			// The /zzu/download directory must already exist, because FileOutputStream does not
			// create directories.
			fos = new FileOutputStream(new File(Environment.getExternalStorageDirectory() + "/zzu/download/"
					+ fileName));
			byte[] buf = new byte[BUFFER_SIZE];
			int progressNumber = 0;
			long totalReadSize = 0;
			while (true) {
				int numread = is.read(buf);
				if (numread == -1) {
					Message msg = new Message();
					msg.arg1 = 100;
					handler.sendMessage(msg);
					is.close();
					fos.close();
					break;
				}
				totalReadSize += numread;
				fos.write(buf, 0, numread);
				// Stays below 100 while reading; 100 is only reported once the stream ends
				int percent = (int) ((double) totalReadSize * 100 / fileSize - 1);
				// A message is sent only when the percentage rises. With fileSize 2000, reading
				// 1000 bytes gives 1000 * 100 / 2000 - 1 = 49, and the full 2000 bytes gives 99.
				if (percent > progressNumber) {
					Message msg = new Message();
					msg.arg1 = percent;
					msg.what = 0;
					handler.sendMessage(msg);
					progressNumber = percent;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// what -1 makes ProgressHandler show the error notification.
			handler.sendEmptyMessage(-1);
		} finally {
			// closes what an error left open
			try {
				if (is != null) {
					is.close();
				}
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
			}
		}
	}
}
