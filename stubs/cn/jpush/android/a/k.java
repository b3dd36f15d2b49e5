// Stand-in for an internal JPush SDK helper (cn.jpush.android.a.k): the address test and the JSON
// part lookup that d.java calls.
package cn.jpush.android.a;

import android.content.Context;

import org.json.JSONObject;

public class k {
	public static boolean a(String url) {
		return url != null && (url.startsWith("http://") || url.startsWith("https://"));
	}

	public static JSONObject a(Context context, String messageId, JSONObject json, String name) {
		return json.optJSONObject(name);
	}
}
