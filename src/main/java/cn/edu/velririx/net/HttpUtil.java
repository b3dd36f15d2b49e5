/*
 * Low-level HTTP helpers. open resolves the url, sets timeouts, POSTs a UTF-8 form when given
 * params and returns the connection only for status 200. getObject and postObject read one
 * Java-serialized object from it, and get reads text. Each public method returns null on failure
 * and disconnects the connection itself. HttpPoster reuses encodeForm, writeForm and readText with
 * its own charset.
 */
package cn.edu.velririx.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

/**
 * 与服务器通信：服务器传回一个序列化的Java对象（get传回字符串），失败时返回null
 */
public class HttpUtil {
	private static final int CONNECT_TIMEOUT = 10000;
	private static final int READ_TIMEOUT = 20000;

	/** GET，返回对象 */
	public static Object getObject(String url) {
		return readObject(open(url, null));
	}

	/** POST表单，返回对象 */
	public static Object postObject(String url, Map params) {
		return readObject(open(url, params));
	}

	/** GET，返回UTF-8字符串 */
	public static String get(String url) {
		HttpURLConnection conn = open(url, null);
		if (conn == null) {
			return null;
		}
		try {
			// A read failure becomes null, just like a failed open.
			return readText(conn, "UTF-8");
		} catch (IOException e) {
			return null;
		} finally {
			conn.disconnect();
		}
	}

	/** 表单编码：key=value&...，UTF-8 */
	static String encodeForm(Map params, String charset) throws IOException {
		StringBuilder sb = new StringBuilder();
		// Keys and values go through String.valueOf and URLEncoder. For example, {a=1, b="x y"}
		// gives a=1&b=x+y. Pair order follows the map's iteration order.
		for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(URLEncoder.encode(String.valueOf(e.getKey()), charset)).append('=')
					.append(URLEncoder.encode(String.valueOf(e.getValue()), charset));
		}
		return sb.toString();
	}

	/** 以POST发送表单 */
	static void writeForm(HttpURLConnection conn, String form, String charset) throws IOException {
		// The body bytes are computed first so the exact length can be fixed before streaming.
		byte[] body = form.getBytes(charset);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
		// Fixed-length mode sends Content-Length without buffering the body, and it must be set
		// before getOutputStream.
		conn.setFixedLengthStreamingMode(body.length);
		OutputStream out = conn.getOutputStream();
		out.write(body);
		out.close();
	}

	/** 读出应答正文 */
	static String readText(HttpURLConnection conn, String charset) throws IOException {
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		// Reads to end of stream in 4 KB chunks and decodes all the bytes at once, so multibyte
		// characters split across chunks stay intact.
		while ((n = in.read(buf)) != -1) {
			bytes.write(buf, 0, n);
		}
		in.close();
		return new String(bytes.toByteArray(), charset);
	}

	/** 打开连接（params不为null时POST），应答不是200时返回null */
	private static HttpURLConnection open(String url, Map params) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(ServerAddress.resolve(url)).openConnection();
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			// A non-null params map, even an empty one, switches the request to POST.
			if (params != null) {
				writeForm(conn, encodeForm(params, "UTF-8"), "UTF-8");
			}
			// getResponseCode sends the request. A non-200 status returns null, so callers cannot
			// tell it apart from a network error.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				conn.disconnect();
				return null;
			}
			return conn;
		} catch (Exception e) {
			if (conn != null) {
				conn.disconnect();
			}
			return null;
		}
	}

	private static Object readObject(HttpURLConnection conn) {
		if (conn == null) {
			return null;
		}
		try {
			// Deserializes whatever class the stream names. The caller must cast the result, and
			// the class needs a matching serialVersionUID.
			ObjectInputStream in = new ObjectInputStream(conn.getInputStream());
			Object o = in.readObject();
			in.close();
			return o;
		} catch (Exception e) {
			return null;
		} finally {
			// Disconnect runs after reading, whether or not the read succeeded.
			conn.disconnect();
		}
	}
}
