/*
 * Sends a POST or GET, routed through ServerAddress.resolve, and returns the response body as
 * text. Both public methods go through send, which turns a bad URL, an encoding or I/O error, or
 * any non-200 status into a NetworkException with no message.
 */
package cn.edu.velririx.net;

import cn.edu.velririx.exception.NetworkException;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 网页表单提交（校园无线网登录页），返回网页内容，失败时抛出NetworkException
 */
public class HttpPoster {
	private static final int DEFAULT_TIMEOUT = 10000;

	/**
	 * POST表单
	 * @param timeout 超时毫秒数，0为默认
	 * @param charset 表单与网页的编码，null或""为UTF-8
	 */
	public static String post(String url, long timeout, String charset, Map params) throws NetworkException {
		return send(url, timeout, charset, params, true);
	}

	/**
	 * GET（params不为null时附在地址后）
	 * @param timeout 超时毫秒数，0为默认
	 */
	public static String request(String url, long timeout, Map params) throws NetworkException {
		return send(url, timeout, null, params, false);
	}

	private static String send(String url, long timeout, String charset, Map params, boolean post)
			throws NetworkException {
		if (charset == null || charset.length() == 0) {
			// request passes null here, so GET responses are always decoded as UTF-8.
			charset = "UTF-8";
		}
		// A non-positive timeout selects 10 s, and larger values are capped before the int cast.
		// For example, 3000000000L becomes 2147483647.
		int timeoutMillis = timeout > 0 ? (int) Math.min(timeout, Integer.MAX_VALUE) : DEFAULT_TIMEOUT;
		HttpURLConnection conn = null;
		try {
			// A null params map yields an empty form, so a POST then sends an empty body.
			String form = params == null ? "" : HttpUtil.encodeForm(params, charset);
			String address = ServerAddress.resolve(url);
			if (!post && form.length() > 0) {
				// For GET the form is appended as a query, joined with & when the url already has
				// one.
				address += (address.indexOf('?') < 0 ? "?" : "&") + form;
			}
			conn = (HttpURLConnection) new URL(address).openConnection();
			conn.setConnectTimeout(timeoutMillis);
			conn.setReadTimeout(timeoutMillis);
			if (post) {
				HttpUtil.writeForm(conn, form, charset);
			}
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				return HttpUtil.readText(conn, charset);
			}
		} catch (Exception e) {
			// 连接或读取失败，下面抛出
		} finally {
			if (conn != null) {
				// Disconnecting in finally also covers the successful return.
				conn.disconnect();
			}
		}
		// Reached after any non-200 status or caught exception.
		throw new NetworkException();
	}
}
