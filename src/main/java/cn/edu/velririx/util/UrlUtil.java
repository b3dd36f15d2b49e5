/*
 * "a?b=1&c=2" becomes "a@@b=1@c=2"; '?' is handled first.
 */
package cn.edu.velririx.util;

/**
 * url操作工具类
 */
public class UrlUtil {
	// 将Url中的&和？用其他字符串代替
	public static String escapeQuery(String url) {
		return url.replaceAll("\\?", "@@").replaceAll("&", "@");
	}
}
