// Stand-in for an internal class of the JPush SDK (cn.jpush.android.a): only the static field that
// cn/jpush/android/a/d.java reads (the default title of a message).
package cn.jpush.android;

public class a_2 {
	public static String c;
}
