// Stand-in for an internal JPush SDK message kind (cn.jpush.android.a.q, a subclass of d): the fields
// d.java reads; nothing is shown since no push service exists.
package cn.jpush.android.a;

import android.content.Context;

import org.json.JSONObject;

public class q extends d {
	public String U;
	public String X;
	public String Y;

	public void a(Context context) {
	}

	protected boolean a(Context context, JSONObject json) {
		return json != null;
	}
}
