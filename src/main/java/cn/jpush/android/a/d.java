/*
 * Abstract base for a message record whose kind is chosen by m. b(Context, JSONObject) fills the
 * public fields from a JSON payload, using keys from the static table U. It passes the payload
 * through k.a and then hands it to the subclass parser a(Context, JSONObject). The static a
 * methods get bytes for each resource address from c.h.a and store them via c.g.a under a
 * directory that c.e gives for the app key, reporting failures to ServiceInterface with codes 1014
 * or 1020. Accessors d(), e() and g() cast the object to g when m is 1 or 3, and to q when m is 2.
 */
package cn.jpush.android.a;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.a_2;
import cn.jpush.android.c.s;
import cn.jpush.android.service.ServiceInterface;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class d implements Serializable {
	private static final String[] U;
	public List A;
	public int C;
	public int D;
	public String E;
	public String F;
	public int G;
	public int H;
	public int I;
	public String O;
	public String R;
	public String S;
	public String T;
	public int b;
	public String c;
	public boolean d_2;
	public int e_2;
	public boolean f;
	public String g_2;
	public String h_2;
	public String i;
	public String j;
	public String k_2;
	public String l_2;
	public int m;
	public int n;
	public boolean o;
	public String p;
	public String r;
	public boolean u;
	public int v;
	public String w;
	public int x;
	public String y;
	public String z;
	public boolean q = false;
	public boolean s_2 = false;
	public List t = null;
	public int B = -1;
	public boolean J = false;
	public boolean K = false;
	public boolean L = false;
	/**
	 * Set by b when f and d_2 are both true, or directly by a(boolean); when it is set and m is
	 * not 1, 2 or 3, d() returns T.
	 */
	private boolean a_3 = false;
	public boolean M = false;
	public int N = -1;
	/**
	 * Filled by the static a(Context, d) with one saved path for each entry of t, in order.
	 */
	public ArrayList P = null;
	public String Q = "";

	static {
		String[] encoded = new String[] {
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "" };
		String[] decoded = new String[30];
		// Each entry is XORed in place with a key that repeats every five characters, so position
		// 7 takes the 7 % 5 = 2 case; the result is interned.
		for (int index = 0; index < encoded.length; index++) {
			char[] chars = encoded[index].toCharArray();
			int length = chars.length;
			int position = 0;
			// XOR each character with a five-value rotating key
			do {
				char c = chars[position];
				switch (position % 5)
				{
				case 0:
					chars[position] = (char)(c ^ 0x17);
					break;
				case 1:
					chars[position] = (char)(c ^ 0x5B);
					break;
				case 2:
					chars[position] = (char)(c ^ 0x34);
					break;
				case 3:
					chars[position] = (char)(c ^ 0x7B);
					break;
				default:
					chars[position] = (char)(c ^ 0x69);
				}
				position++;
			} while (position < length);
			decoded[index] = new String(chars).intern();
		}
		U = decoded;
	}

	/**
	 * Tries each entry of t in order and stops at the first failure. Success needs a non-empty t
	 * with every entry saved. On failure it reports 1014 and returns null, so callers must check
	 * the result; on success it returns the same message with P filled.
	 */
	public static d a(Context context, d message) {
		boolean success = false;
		if ((message.t != null) && (message.t.size() > 0)) {
			message.P = new ArrayList();
			success = true;
			for (String url : (List<String>) message.t) {
				if (s.a(url)) {
					cn.jpush.android.c.l.e();
					success = false;
					break;
				}

				// A null byte array counts as a fetch failure; it is reported with 1020 before the
				// overall 1014.
				byte[] data = cn.jpush.android.c.h.a(url, 5, 5000L, 4);
				if (data == null) {
					new StringBuilder(U[2]).append(url).toString();
					cn.jpush.android.c.l.d();
					ServiceInterface.a(message.c, 1020,
							cn.jpush.android.c.a.b(context, url), context);
					success = false;
					break;
				}
				try {
					String fileName = url.substring(1 + url.lastIndexOf(""));
					String dir = cn.jpush.android.c.e.a(context, message.c);
					String path = dir + fileName;
					// Compares canonical paths so that a file name containing .. cannot place the
					// file outside dir.
					if (!isWithinDirectory(dir, path)) {
						cn.jpush.android.c.l.e();
						success = false;
						break;
					}
					if (!cn.jpush.android.c.g.a(path, data, context)) {
						cn.jpush.android.c.l.e();
						success = false;
						break;
					}
					message.P.add(path);
					new StringBuilder(U[1]).append(path).toString();
					cn.jpush.android.c.l.a();
				} catch (IOException ex) {
					cn.jpush.android.c.l.g();
					success = false;
					break;
				}
			}
		} else {
			cn.jpush.android.c.l.e();
		}
		if (success) {
			cn.jpush.android.c.l.c();
		} else {
			cn.jpush.android.c.l.d();
			ServiceInterface.a(message.c, 1014, context);
			message = null;
		}
		return message;
	}

	/**
	 * Returns the saved path on success and an empty string on every failure. Code 1020 is
	 * reported only when the fetch returns null, not when a precondition fails or saving fails.
	 */
	static String a(String url, String appKey, String URL, Context context) {
		new StringBuilder(U[0]).append(url).toString();
		cn.jpush.android.c.l.a();

		if ((k.a(url)) && (context != null)
				&& (!TextUtils.isEmpty(appKey))
				&& (!TextUtils.isEmpty(URL))) {

			byte[] data = cn.jpush.android.c.h.a(url, 5, 5000L, 4);
			if (data != null) {
				try {
					String dir = cn.jpush.android.c.e.a(context, appKey);
					String path = dir + URL;
					if (!isWithinDirectory(dir, path)) {
						cn.jpush.android.c.l.i();
						return "";
					}
					if (!cn.jpush.android.c.g.a(path, data, context)) {
						cn.jpush.android.c.l.i();
						return "";
					}
					new StringBuilder(U[1]).append(path).toString();
					cn.jpush.android.c.l.a();
					return path;
				} catch (IOException ex) {
					cn.jpush.android.c.l.i();
					return "";
				}
			}
			ServiceInterface.a(appKey, 1020,
					cn.jpush.android.c.a.b(context, url), context);
		}
		return "";
	}

	/**
	 * Unlike the other a, this goes on past failures: every name is tried, and the result is false
	 * if any one failed. An empty list or a failed precondition returns true without doing
	 * anything.
	 */
	static boolean a(ArrayList urls, Context context,
			String baseUrl, String appKey, boolean useSecondDir)
	{
		boolean success = true;
		new StringBuilder(U[28]).append(baseUrl).toString();
		cn.jpush.android.c.l.a();
		if ((k.a(baseUrl)) && (context != null)
				&& (urls.size() > 0)
				&& (!TextUtils.isEmpty(appKey))) {

			for (String name : (ArrayList<String>) urls) {
				String fullUrl;
				// Names starting with U[29] are used as full addresses; others are appended to
				// baseUrl, so img.png becomes baseUrl followed by img.png.
				if ((name != null) && (!name.startsWith(U[29]))) {
					fullUrl = baseUrl + name;
				} else {
					fullUrl = name;
				}
				byte[] data = cn.jpush.android.c.h.a(fullUrl, 5, 5000L, 4);
				if (data != null) {
					try {
						if (name.startsWith(U[29])) {
							name = cn.jpush.android.c.g.c(name);
						}
						String dir;
						if (!useSecondDir) {
							dir = cn.jpush.android.c.e.a(context, appKey);
						} else {
							dir = cn.jpush.android.c.e.b(context, appKey);
						}
						String path = dir + name;
						if (!isWithinDirectory(dir, path)) {
							cn.jpush.android.c.l.g();
							success = false;
							continue;
						}
						// The boolean from c.g.a is ignored, so only an IOException marks this
						// entry as failed.
						cn.jpush.android.c.g.a(path, data, context);
						new StringBuilder(U[1]).append(path).toString();
						cn.jpush.android.c.l.a();
					} catch (IOException ex) {
						cn.jpush.android.c.l.g();
						success = false;
					}
				} else {
					ServiceInterface.a(appKey, 1020,
							cn.jpush.android.c.a.b(context, fullUrl), context);
					success = false;
				}
			}
		}
		return success;
	}

	private static boolean isWithinDirectory(String dir, String path)
			throws IOException {
		// The separator is appended so that a base of /data/a gives the prefix /data/a/, and
		// /data/ab/f does not match.
		String base = new File(dir).getCanonicalPath();
		String target = new File(path).getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return target.startsWith(prefix);
	}

	public abstract void a(Context context);

	protected abstract boolean a(Context context,
			JSONObject json);

	public final void a(String path) {
		this.T = path;
	}

	public final boolean a() {
		return (this.m == 3) || (this.m == 1);
	}

	public final boolean b() {
		return this.m == 2;
	}

	/**
	 * Returns false after reporting 996 on any parse exception, or when s.a(y) holds and f is
	 * false. It also returns false when k.a gives null, unless f and d_2 are both true. Otherwise
	 * the subclass parser decides.
	 */
	public final boolean b(Context context, JSONObject json) {
		boolean result = false;
		cn.jpush.android.c.l.a();
		try {
			// Absent keys take the given defaults, so n becomes 3 and v becomes 1; o and M are
			// true only for positive values.
			n = json.optInt(U[26], 3);
			o = json.optInt(U[4], 0) > 0;
			this.M = (json.optInt(U[24], 0) > 0);
			x = json.optInt(U[18], 0);
			v = json.optInt(U[17], 1);

			w = json.optString(U[14], "");
			y = json.optString(U[7], "");
			this.z = json.optString(U[10], "");
			p = json.optString(U[19]);
			Q = json.optString(U[11], "");
			j = json.optString(U[3], "");

			JSONObject settings = json.optJSONObject(U[9]);
			if (settings != null) {
				cn.jpush.android.c.l.c();
				B = settings.optInt(U[25], -1);
				C = settings.optInt(U[22], -1);
				D = settings.optInt(U[5], -1);
				E = settings.optString(U[8]);
				G = settings.optInt(U[6]);
				H = settings.optInt(U[27], Integer.MIN_VALUE);
				I = settings.optInt(U[15], 0);
			}
			// Runs only when s.a(Q) is false: it replaces every regex match of U[20] in z with
			// U[23] followed by ServiceInterface.k(context).
			if (!s.a(Q)) {
				this.z = this.z.replaceAll(
						U[20],
						U[23]
								+ ServiceInterface.k(context));
			}
			JSONObject resources = json.optJSONObject(U[21]);
			if (resources != null) {
				cn.jpush.android.c.l.c();
				r = resources.toString();
				// getJSONArray throws when this key is absent, which reaches the catch and fails
				// the whole parse even though the resources object itself is optional.
				JSONArray array = resources
						.getJSONArray(U[16]);
				int len = array.length();
				t = new LinkedList();

				for (int index = 0; index < len; index += 1) {
					t.add(array.getString(index));
				}

				u = resources.optInt(U[13], 1) > 0;
			}
		} catch (Exception ex) {
			cn.jpush.android.c.l.g();
			ServiceInterface.a(c, 996, context);
			return result;
		}
		if (s.a(y)) {
			if (!f) {
				cn.jpush.android.c.l.b();
				ServiceInterface.a(c, 996, context);
				return result;
			}
			cn.jpush.android.c.l.b();
			y = a_2.c;
		}
		json = k.a(context, c, json,
				U[12]);
		if (json == null) {
			if (f && d_2) {
				result = true;
			}
			return result;
		}
		// a_3 is set before the subclass parse, so d() may return T even if that parse returns
		// false.
		if (f && d_2) {
			this.a_3 = true;
		}
		return a(context, json);
	}

	public final boolean c() {
		return this.m == 3;
	}

	public final boolean f() {
		return this.a_3;
	}

	public final String d() {
		return a() ? ((g) this).aa
				: b() ? ((q) this).U
						: this.a_3 ? this.T : "";
	}

	public final void a(boolean shown) {
		this.a_3 = shown;
	}

	public final String e() {
		return a() ? ((g) this).af
				: b() ? ((q) this).Y
						: "";
	}

	/**
	 * Unlike d() and e(), this returns null for kinds 1 to 3 when their field is null or empty;
	 * other kinds get an empty string. Values are trimmed, so text of only spaces becomes empty.
	 */
	public final String g() {
		String text = null;
		if (a()) {
			String value = ((g) this).ac;
			if (value != null && !"".equals(value)) {
				text = value.trim();
			}
		} else if (b()) {
			String value = ((q) this).X;
			if (value != null && !"".equals(value)) {
				text = value.trim();
			}
		} else {
			text = "";
		}
		return text;
	}
}
