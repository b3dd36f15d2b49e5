/*
 * Tells whether the device reports no phone radio by checking TelephonyManager's phone type
 * against PHONE_TYPE_NONE.
 */
package cn.edu.velririx.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 手机信息获取工具类
 * 
 */
public class PhoneUtil {
	// 判断手机类型是否为NONE
	public static boolean isPhoneTypeNone(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		int phoneType = telephonyManager.getPhoneType();
		if (phoneType == TelephonyManager.PHONE_TYPE_NONE) {
			return true;
		} else {
			return false;
		}
	}
}
