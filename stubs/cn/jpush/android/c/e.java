// Stand-in for the JPush SDK's internal storage-path helper (cn.jpush.android.c.e): the folders where a
// message's resources would be kept (under the app's files folder).
package cn.jpush.android.c;

import android.content.Context;

public class e {
	public static String a(Context context, String messageId) {
		return context.getFilesDir() + "/jpush/" + messageId + "/";
	}

	public static String b(Context context, String messageId) {
		return context.getFilesDir() + "/jpush2/" + messageId + "/";
	}
}
