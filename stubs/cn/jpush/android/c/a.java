// Stand-in for the JPush SDK's internal report helper (cn.jpush.android.c.a): the text of a failed
// download report is just the address.
package cn.jpush.android.c;

import android.content.Context;

public class a {
	public static String b(Context context, String url) {
		return url;
	}
}
