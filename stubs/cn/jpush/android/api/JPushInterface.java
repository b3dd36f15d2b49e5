// Stand-in for the JPush SDK's public API (cn.jpush.android.api.JPushInterface). No push service can be had:
// init/setDebugMode do nothing, stopPush/resumePush keep a stopped flag. Nothing here sends push messages: the
// push server can't be had, and whoever stands for it sends receiver.MessageReceiver the broadcast the SDK
// would send (ACTION_MESSAGE_RECEIVED with EXTRA_MESSAGE); the tests do.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
	/** Action of the custom-message broadcast the SDK sends. */
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	/** Extra holding the custom message text. */
	public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

	private static boolean pushStopped;

	public static void init(Context context) {
	}

	public static void setDebugMode(boolean debug) {
	}

	public static void stopPush(Context context) {
		pushStopped = true;
	}

	public static void resumePush(Context context) {
		pushStopped = false;
	}

	public static boolean isPushStopped(Context context) {
		return pushStopped;
	}
}
