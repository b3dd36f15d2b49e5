// Stand-in for the JPush SDK's internal logger (cn.jpush.android.c.l): the calls d.java makes log nothing.
package cn.jpush.android.c;

public class l {
	public static void a() {
	}

	public static void b() {
	}

	public static void c() {
	}

	public static void d() {
	}

	public static void e() {
	}

	public static void g() {
	}

	public static void i() {
	}
}
