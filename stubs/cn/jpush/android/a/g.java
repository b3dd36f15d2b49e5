// Stand-in for an internal JPush SDK message kind (cn.jpush.android.a.g, a subclass of d): the fields
// d.java reads; nothing is shown since no push service exists.
package cn.jpush.android.a;

import android.content.Context;

import org.json.JSONObject;

public class g extends d {
	public String aa;
	public String ac;
	public String af;

	public void a(Context context) {
	}

	protected boolean a(Context context, JSONObject json) {
		return json != null;
	}
}
