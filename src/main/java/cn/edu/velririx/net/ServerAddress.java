/*
 * Reads the property on every call. A url is returned unchanged when the property is unset or
 * empty, when the url is null, or when it does not begin with PREFIX.
 */
package cn.edu.velririx.net;

/**
 * 服务器地址设置：系统属性 velririx.server（"主机:端口"）设定时，
 * 把 http://203.0.113.n[:端口] 开头的地址指向该主机
 */
public class ServerAddress {
	private static final String PREFIX = "http://203.0.113.";

	public static String resolve(String url) {
		String server = System.getProperty("velririx.server");
		if (server == null || server.length() == 0 || url == null || !url.startsWith(PREFIX)) {
			return url;
		}
		int i = PREFIX.length();
		int start = i;
		while (i < url.length() && Character.isDigit(url.charAt(i))) {
			i++;
		}
		if (i == start) {
			// With no digits after PREFIX, the host is incomplete and the url is kept.
			return url;
		}
		if (i < url.length() && url.charAt(i) == ':') {
			int portStart = ++i;
			while (i < url.length() && Character.isDigit(url.charAt(i))) {
				i++;
			}
			// A colon with no digits after it is not a port, so the url is kept.
			if (i == portStart) {
				return url;
			}
		}
		// Any other following character, such as a further dot, keeps the url, so only a whole
		// host is rewritten.
		if (i < url.length() && "/?#".indexOf(url.charAt(i)) < 0) {
			return url;
		}
		return "http://" + server + url.substring(i);
	}
}
