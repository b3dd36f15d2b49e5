package cn.edu.velririx.service;

import android.os.Environment;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class DownloadThread extends Thread {
	final DownloadService service;

	DownloadThread(DownloadService service) {
		this.service = service;
	}

	@Override
	public void run() {
		try {
			final int BUFFER_SIZE = 1024;
			URL url = new URL(service.url);
			URLConnection conn = url.openConnection();
			InputStream is = conn.getInputStream();
			// A missing or non-numeric Content-Length throws NumberFormatException, which the
			// catch reports as an error.
			service.fileSize = Long.valueOf(conn.getHeaderField("Content-Length")).longValue();
			// The /zzu/download directory must already exist, because FileOutputStream does not
			// create directories.
			FileOutputStream fos = new FileOutputStream(new File(Environment.getExternalStorageDirectory() + "/zzu/download/"
					+ service.fileName));
			byte[] buf = new byte[BUFFER_SIZE];
			int progressNumber = 0;
			long totalReadSize = 0;
			while (true) {
				int numread = is.read(buf);
				if (numread == -1) {
					Message msg = new Message();
					msg.arg1 = 100;
					service.handler.sendMessage(msg);
					is.close();
					fos.close();
					break;
				}
				totalReadSize += numread;
				fos.write(buf, 0, numread);
				// Stays below 100 while reading; 100 is only reported once the stream ends
				int temp = (int) ((double) totalReadSize * 100 / service.fileSize - 1);
				// A message is sent only when the percentage rises. With fileSize 2000, reading
				// 1000 bytes gives 1000 * 100 / 2000 - 1 = 49, and the full 2000 bytes gives 99.
				if (temp > progressNumber) {
					Message msg = new Message();
					msg.arg1 = temp;
					msg.what = 0;
					service.handler.sendMessage(msg);
					progressNumber = temp;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// what -1 makes ProgressHandler show the error notification.
			service.handler.sendEmptyMessage(-1);
		}
	}
}
