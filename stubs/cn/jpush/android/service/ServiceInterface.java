// Stand-in for the JPush SDK's service interface (cn.jpush.android.service.ServiceInterface): status
// reports to the push server go nowhere; the device token is empty.
package cn.jpush.android.service;

import android.content.Context;

public class ServiceInterface {
	public static void a(String messageId, int code, Context context) {
	}

	public static void a(String messageId, int code, String detail, Context context) {
	}

	public static String k(Context context) {
		return "";
	}
}
