/*
 * Background threads can send messages to subclasses, whose handleMessage then runs where views
 * may be updated.
 */
package cn.edu.velririx.component;

import android.os.Handler;
import android.os.Looper;

/**
 * 各界面的Handler基类，运行在主线程上
 */
public class BaseHandler extends Handler {

	public BaseHandler() {
		super(Looper.getMainLooper());
	}
}
