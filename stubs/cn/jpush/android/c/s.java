// Stand-in for an internal JPush SDK helper (cn.jpush.android.c.s): the empty-string test d.java calls.
package cn.jpush.android.c;

public class s {
	public static boolean a(String text) {
		return text == null || text.trim().length() == 0;
	}
}
