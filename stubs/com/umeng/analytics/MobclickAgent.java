// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent): the SDK is not available,
// so the calls the app makes are no-ops (nothing is reported anywhere).
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void updateOnlineConfig(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
