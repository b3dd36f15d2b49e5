// Stand-in for the Baidu map SDK's engine manager (com.baidu.mapapi.BMapManager): there is no map engine
// here, so init/start/stop/destroy do nothing but answer success.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		return true;
	}

	public boolean start() {
		return true;
	}

	public boolean stop() {
		return true;
	}

	public void destroy() {
	}
}
