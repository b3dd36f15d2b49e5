// Stand-in for the JPush SDK's internal file helper (cn.jpush.android.c.g): writes a downloaded resource,
// and takes the file name from a resource address.
package cn.jpush.android.c;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class g {
	public static boolean a(String path, byte[] data, Context context) throws IOException {
		File file = new File(path);
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(data);
		} finally {
			out.close();
		}
		return true;
	}

	public static String c(String url) {
		return url.substring(url.lastIndexOf('/') + 1);
	}
}
