// Stand-in for the JPush SDK's internal downloader (cn.jpush.android.c.h): no push resources can be had,
// so every download fails (null), as d.java handles it.
package cn.jpush.android.c;

public class h {
	public static byte[] a(String url, int retries, long timeout, int interval) {
		return null;
	}
}
