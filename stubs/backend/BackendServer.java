// Replacement of the app's backend, which can't be had: the AppServer/ZzuServer servlets (203.0.113.10:8080 and
// 203.0.113.25:8080) and the campus WLAN portal (203.0.113.20) on one local HTTP server (JDK com.sun.net.httpserver).
// It serves every address the app calls, from the data file backend/data.txt (classpath, else stubs/backend/data.txt),
// doing the work itself: enciphered account check, per-user scores and syllabus, student search, messages stored and
// marked read, password change, news, book search with paging, letters, blacklist, update/calendar texts, and the
// pictures and download file it hands out. Changes (messages, passwords, search keys) live in memory per instance.
// Objects travel Java-serialized (one object a response), texts as UTF-8 (see net.HttpUtil / net.HttpPoster).
package backend;

import cn.edu.velririx.bean.Book;
import cn.edu.velririx.bean.Info;
import cn.edu.velririx.bean.Ip;
import cn.edu.velririx.bean.Message;
import cn.edu.velririx.bean.News;
import cn.edu.velririx.bean.PresidentMailBox;
import cn.edu.velririx.bean.Score;
import cn.edu.velririx.bean.SessionScore;
import cn.edu.velririx.bean.Student;
import cn.edu.velririx.bean.Syllabus;
import cn.edu.velririx.crypto.StringScrambler;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer implements HttpHandler {
	private static final String[] WEEKDAYS = { "", "星期一", "星期二", "星期三", "星期四", "星期五" };
	private static final String[] PERIODS = { "", "1-2节", "3-4节", "5-6节", "7-8节", "9-10节" };

	private final List<String[]> records = new ArrayList<String[]>();
	private final Map<String, String[]> students = new LinkedHashMap<String, String[]>();
	private final Map<String, String> passwords = new HashMap<String, String>();
	private final List<String[]> messages = new ArrayList<String[]>(); // from, to, scrambled text, time, read
	private final Map<String, List<String[]>> bookSearches = new HashMap<String, List<String[]>>();
	private final Map<String, String> wlanSessions = new LinkedHashMap<String, String>(); // key -> captcha
	private final Random random = new Random();
	private HttpServer server;
	private ExecutorService executor;

	public static BackendServer start(int port) throws IOException {
		BackendServer b = new BackendServer();
		b.load();
		b.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		b.server.createContext("/", b);
		b.executor = Executors.newCachedThreadPool();
		b.server.setExecutor(b.executor);
		b.server.start();
		return b;
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	public static void main(String[] args) throws IOException {
		BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
		System.out.println("backend on 127.0.0.1:" + b.getPort());
	}

	private void load() throws IOException {
		InputStream in = BackendServer.class.getResourceAsStream("/backend/data.txt");
		if (in == null) {
			in = new FileInputStream(new File("stubs/backend/data.txt"));
		}
		BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		for (String line; (line = r.readLine()) != null;) {
			if (line.trim().length() == 0 || line.startsWith("#")) {
				continue;
			}
			String[] f = line.replace("\\n", "\n").split("\\|", -1);
			records.add(f);
			if (f[0].equals("student")) {
				students.put(f[2], f);
				passwords.put(f[2], f[3]);
			} else if (f[0].equals("message")) {
				messages.add(new String[] { f[1], f[2], StringScrambler.scrambleEncode(f[5]), f[3], f[4] });
			}
		}
		r.close();
	}

	private List<String[]> all(String kind) {
		List<String[]> l = new ArrayList<String[]>();
		for (String[] f : records) {
			if (f[0].equals(kind)) {
				l.add(f);
			}
		}
		return l;
	}

	private String[] one(String kind) {
		return all(kind).get(0);
	}

	public void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
			String query = ex.getRequestURI().getRawQuery();
			Map<String, String> p = form(query, "UTF-8");
			if ("POST".equals(ex.getRequestMethod())) {
				p.putAll(form(new String(readAll(ex.getRequestBody()), "UTF-8"), "UTF-8"));
			}
			String base = "http://" + (ex.getRequestHeaders().getFirst("Host") != null
					? ex.getRequestHeaders().getFirst("Host") : "127.0.0.1:" + getPort());
			synchronized (this) {
				route(ex, path, query, p, base);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 400, "text/plain", "bad request".getBytes("UTF-8"));
		}
	}

	private void route(HttpExchange ex, String path, String query, Map<String, String> p, String base)
			throws IOException {
		String name = path.substring(path.lastIndexOf('/') + 1);
		if (path.startsWith("/AppServer/") || path.startsWith("/ZzuServer/")) {
			Object o = servlet(name, query, p, base);
			if (o instanceof byte[]) {
				send(ex, 200, name.endsWith(".jsp") ? "text/html; charset=UTF-8" : "text/plain; charset=UTF-8", (byte[]) o);
			} else if (o != null) {
				ByteArrayOutputStream b = new ByteArrayOutputStream();
				ObjectOutputStream out = new ObjectOutputStream(b);
				out.writeObject(o);
				out.close();
				send(ex, 200, "application/octet-stream", b.toByteArray());
			} else {
				send(ex, 403, "text/plain", "refused".getBytes("UTF-8"));
			}
			return;
		}
		byte[] body = null;
		String type = "text/html; charset=UTF-8";
		Matcher m;
		if (path.equals("/")) {
			body = portalPage().getBytes("UTF-8");
		} else if (path.equals("/login.zzj")) {
			body = wlanLogin(p).getBytes("UTF-8");
		} else if (path.equals("/checkcode.zzj")) {
			String code = wlanSessions.get(p.get("sessionid"));
			if (code != null) {
				Png png = new Png(60, 22, 0xF0F0E0);
				for (int i = 0; i < 40; i++) {
					png.fill(random.nextInt(60), random.nextInt(22), 1, 1, 0x999999);
				}
				png.digits(code, 6, 4, 3, 0x203080);
				body = png.encode();
				type = "image/png";
			}
		} else if ((m = Pattern.compile("/avatar/(\\w+)\\.png").matcher(path)).matches() && students.containsKey(m.group(1))) {
			int h = m.group(1).hashCode();
			Png png = new Png(120, 150, 0xD8E4F0);
			png.disc(60, 55, 28, 0xF2D2B6);
			png.disc(60, 150, 50, 0x305080 ^ (h & 0x3F3F3F));
			body = png.encode();
			type = "image/png";
		} else if ((m = Pattern.compile("/cover/(\\d+)\\.png").matcher(path)).matches()
				&& Integer.parseInt(m.group(1)) < all("book").size()) {
			int n = Integer.parseInt(m.group(1));
			Png png = new Png(60, 84, 0x704030 ^ (n * 0x1F3A5B & 0x7F7F7F));
			png.fill(6, 10, 48, 22, 0xF8F4E8);
			png.digits(String.valueOf(n + 1), 10, 14, 3, 0x202020);
			body = png.encode();
			type = "image/png";
		} else if ((m = Pattern.compile("/download/(.+)").matcher(path)).matches() && m.group(1).equals(one("version")[2])) {
			body = new byte[48 * 1024];
			new Random(m.group(1).hashCode()).nextBytes(body);
			type = "application/vnd.android.package-archive";
		} else if ((m = Pattern.compile("/news/(\\d+)/(\\d+)\\.html").matcher(path)).matches()) {
			body = newsHtml(m.group(1), Integer.parseInt(m.group(2))) == null ? null
					: newsHtml(m.group(1), Integer.parseInt(m.group(2))).getBytes("UTF-8");
		}
		if (body == null) {
			send(ex, 404, "text/plain", "not found".getBytes("UTF-8"));
		} else {
			send(ex, 200, type, body);
		}
	}

	/** The servlets: an object to serialize, a byte[] to send as it is, or null to refuse. */
	private Object servlet(String name, String query, Map<String, String> p, String base) throws IOException {
		if (name.equals("Login")) {
			return account(p, "password") != null ? "1" : "0";
		} else if (name.equals("GetUnreadCount")) {
			int n = 0;
			for (String[] m : messages) {
				n += m[1].equals(p.get("user_id")) && m[4].equals("0") ? 1 : 0;
			}
			return Integer.valueOf(n);
		} else if (name.equals("GetMyInfo")) {
			String[] s = account(p, "password");
			return s == null ? null : new Info(base + "/avatar/" + s[2] + ".png", "姓名：" + s[4] + "\n学号：" + s[2],
					"年级：" + s[1] + "级\n专业：" + s[5] + "\n院系：" + s[6]);
		} else if (name.equals("GetMyScore")) {
			String[] s = account(p, "password");
			return s == null ? null : scores(s[2]);
		} else if (name.equals("GetSyllabus")) {
			String[] s = account(p, "password");
			return s == null ? null : syllabus(s[2]);
		} else if (name.equals("GetStudentsAndLog")) {
			return searchStudents(p.get("search"));
		} else if (name.equals("GetMyMessageAndSetFlag")) {
			ArrayList<Message> l = new ArrayList<Message>();
			for (String[] m : messages) {
				if (m[1].equals(p.get("user_id")) && m[4].equals("0") && students.containsKey(m[0])) {
					l.add(new Message(m[0], StringScrambler.scrambleEncode(students.get(m[0])[4]), m[2], m[3]));
					m[4] = "1";
				}
			}
			return l;
		} else if (name.equals("SendMessageAndGetTime")) {
			String text = p.get("message");
			if (!students.containsKey(p.get("from")) || !students.containsKey(p.get("to")) || text == null
					|| text.length() == 0) {
				return "0";
			}
			String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
			messages.add(new String[] { p.get("from"), p.get("to"), text, time, "0" });
			return time;
		} else if (name.equals("ChangePasswordForLetterNumber")) {
			String[] s = account(p, "oldPassword");
			if (s == null) {
				return "0";
			}
			String newPassword = StringScrambler.xorCipher(p.get("newPassword"), p.get("key"));
			if (!newPassword.matches("[A-Za-z0-9]{1,20}")) {
				return "2";
			}
			passwords.put(s[2], newPassword);
			return "1";
		} else if (name.equals("GetNewsTitle")) {
			ArrayList<String> l = new ArrayList<String>();
			List<String[]> news = news(p.get("type"));
			for (int i = 0; i < news.size(); i++) {
				l.add(news.get(i)[3]);
				l.add(base + "/news/" + p.get("type") + "/" + i + ".html");
			}
			return l;
		} else if (name.equals("GetNews")) {
			// the app replaces '?' by "@@" and '&' by '@' in the news address (UrlUtil.escapeQuery)
			Matcher m = Pattern.compile(".*/news/(\\d+)/(\\d+)\\.html").matcher(p.get("url").replace("@@", "?").replace("@", "&"));
			String html = m.matches() && m.group(1).equals(p.get("type")) ? newsHtml(m.group(1), Integer.parseInt(m.group(2))) : null;
			return html == null ? null : new News(html);
		} else if (name.equals("GetBookKey")) {
			String word = p.get("bookName").trim().toLowerCase(Locale.ROOT);
			List<String[]> found = new ArrayList<String[]>();
			List<String[]> books = all("book");
			for (int i = 0; i < books.size(); i++) {
				String[] b = books.get(i);
				if (word.length() > 0 && (b[1] + "\n" + b[2]).toLowerCase(Locale.ROOT).indexOf(word) != -1) {
					found.add(new String[] { b[1], b[2], b[3], b[4], b[5], b[6], b[7], String.valueOf(i) });
				}
			}
			String key = randomKey("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789", 30);
			bookSearches.put(key, found);
			return key + "#" + (found.size() + 9) / 10;
		} else if (name.equals("GetBook")) {
			// url: http://<library>:8991/F/<key>?func=short-jump&jump=<first>, '?' and '&' escaped as "@@" and '@'
			Matcher m = Pattern.compile(".*/F/(\\w+)\\?.*jump=(\\d+).*").matcher(p.get("url").replace("@@", "?").replace("@", "&"));
			List<String[]> found = m.matches() ? bookSearches.get(m.group(1)) : null;
			if (found == null) {
				return null;
			}
			ArrayList<Book> l = new ArrayList<Book>();
			for (int i = Integer.parseInt(m.group(2)) - 1; i >= 0 && i < found.size() && l.size() < 10; i++) {
				String[] b = found.get(i);
				l.add(new Book(b[0], b[1], b[2], b[3], b[4], b[5], b[6], base + "/cover/" + b[7] + ".png"));
			}
			return l;
		} else if (name.equals("GetBlackList")) {
			ArrayList<Ip> l = new ArrayList<Ip>();
			for (String[] f : all("blacklist")) {
				l.add(new Ip(f[1], f[2], f[3]));
			}
			return l;
		} else if (name.equals("GetPresidentMailBoxTitle")) {
			String id = p.get("id") == null || p.get("id").equals("null") ? "" : p.get("id").trim();
			String writer = gbkName(query);
			String date = p.get("date") == null || p.get("date").equals("null") ? "" : p.get("date").trim();
			ArrayList<PresidentMailBox> l = new ArrayList<PresidentMailBox>();
			for (String[] f : all("letter")) {
				if ((id.length() == 0 || f[1].equals(id)) && f[2].indexOf(writer) != -1
						&& (date.length() == 0 || f[3].equals(date))) {
					l.add(new PresidentMailBox(f[4], base + "/mailbox/" + f[1] + ".html", null));
				}
			}
			return l;
		} else if (name.equals("GetPresidentMailBox")) {
			Matcher m = Pattern.compile(".*/mailbox/(\\w+)\\.html").matcher(p.get("url"));
			String[] f = m.matches() ? letter(m.group(1)) : null;
			return f == null ? null : new PresidentMailBox(f[4], p.get("url"),
					f[4] + "\n" + f[2] + "  " + f[3] + "\n\n" + f[5]);
		} else if (name.equals("Update")) {
			String text;
			if ("version".equals(p.get("update"))) {
				String[] v = one("version");
				text = "<version>" + v[1] + "</version><url>" + base + "/download/" + v[2] + "</url><updateContent>"
						+ v[3] + "</updateContent>";
			} else if ("xiaoli".equals(p.get("update"))) {
				String[] x = one("xiaoli");
				text = "<time>" + x[1] + "</time><content>" + x[2] + "</content>";
			} else {
				return null;
			}
			return URLEncoder.encode(text, "UTF-8").getBytes("UTF-8");
		} else if (name.equals("mobileLookAnnouncement.jsp")) {
			StringBuilder b = new StringBuilder();
			for (String[] f : all("announce")) {
				b.append("<li>").append(f[1]).append("  ").append(f[2]).append("</li>");
			}
			return ("<html><head><meta charset=\"UTF-8\"><title>消息中心</title></head><body><h3>消息中心</h3><ul>" + b
					+ "</ul></body></html>").getBytes("UTF-8");
		}
		return null;
	}

	/** The student whose enciphered userId/password (xorCipher with the sent key) and grade match, or null. */
	private String[] account(Map<String, String> p, String passwordField) {
		String key = p.get("key");
		if (key == null || p.get("userId") == null || p.get(passwordField) == null) {
			return null;
		}
		String id = StringScrambler.xorCipher(p.get("userId"), key);
		String[] s = students.get(id);
		boolean ok = s != null && s[1].equals(p.get("grade"))
				&& passwords.get(id).equals(StringScrambler.xorCipher(p.get(passwordField), key));
		return ok ? s : null;
	}

	/** One SessionScore a semester, newest first, with a summary computed from its scores. */
	private ArrayList<SessionScore> scores(String id) {
		TreeMap<String, List<Score>> bySemester = new TreeMap<String, List<Score>>(Collections.reverseOrder());
		for (String[] f : all("score")) {
			if (!f[1].equals(id)) {
				continue;
			}
			if (!bySemester.containsKey(f[2])) {
				bySemester.put(f[2], new ArrayList<Score>());
			}
			double score = Double.parseDouble(f[6]);
			String gpa = score >= 60 ? String.format(Locale.ROOT, "%.1f", (score - 50) / 10) : "0";
			bySemester.get(f[2]).add(new Score(f[3], f[4], f[5], f[6], gpa));
		}
		ArrayList<SessionScore> l = new ArrayList<SessionScore>();
		for (Map.Entry<String, List<Score>> e : bySemester.entrySet()) {
			double credits = 0, weighted = 0, points = 0;
			for (Score s : e.getValue()) {
				double c = Double.parseDouble(s.getCredit());
				credits += c;
				weighted += c * Double.parseDouble(s.getScore());
				points += c * Double.parseDouble(s.getGpa());
			}
			l.add(new SessionScore(new ArrayList<Score>(e.getValue()), String.format(Locale.ROOT,
					"%s学期 共%d门 学分%.1f 加权平均分%.1f 平均绩点%.2f", e.getKey(), e.getValue().size(), credits,
					weighted / credits, points / credits)));
		}
		return l;
	}

	/** 6 x 6 cells: a header row of weekdays, then one row a period led by its label; empty cells are "". */
	private ArrayList<Syllabus> syllabus(String id) {
		Syllabus[] grid = new Syllabus[36];
		for (int i = 0; i < 36; i++) {
			String label = i < 6 ? WEEKDAYS[i] : i % 6 == 0 ? PERIODS[i / 6] : "";
			grid[i] = new Syllabus(label, label);
		}
		for (String[] f : all("syllabus")) {
			if (f[1].equals(id)) {
				int i = Integer.parseInt(f[2]) * 6 + Integer.parseInt(f[3]);
				grid[i] = new Syllabus(f[4] + "\n" + f[6], "课程：" + f[4] + "\n教师：" + f[5] + "\n地点：" + f[6] + "\n周次："
						+ f[7] + "\n时间：" + WEEKDAYS[Integer.parseInt(f[3])] + " " + PERIODS[Integer.parseInt(f[2])]);
			}
		}
		ArrayList<Syllabus> l = new ArrayList<Syllabus>();
		Collections.addAll(l, grid);
		return l;
	}

	/** Students matching every one of the first two space-separated keywords in some field, at most 100. */
	private ArrayList<Student> searchStudents(String search) {
		String[] words = search == null ? new String[0] : search.trim().split("\\s+");
		ArrayList<Student> l = new ArrayList<Student>();
		if (words.length == 0 || words[0].length() == 0) {
			return l;
		}
		for (String[] s : students.values()) {
			boolean all = true;
			for (int w = 0; w < Math.min(2, words.length); w++) {
				boolean some = false;
				for (int i = 1; i <= 6; i++) {
					some |= i != 3 && s[i].indexOf(words[w]) != -1;
				}
				all &= some;
			}
			if (all && l.size() < 100) {
				l.add(new Student(s[1], s[2], s[4], s[5], s[6]));
			}
		}
		return l;
	}

	private List<String[]> news(String type) {
		List<String[]> l = new ArrayList<String[]>();
		for (String[] f : all("news")) {
			if (f[1].equals(type)) {
				l.add(f);
			}
		}
		return l;
	}

	private String newsHtml(String type, int index) {
		List<String[]> l = news(type);
		return index < l.size() ? page(l.get(index)[3], l.get(index)[2] + "\n" + l.get(index)[4]) : null;
	}

	private String[] letter(String id) {
		for (String[] f : all("letter")) {
			if (f[1].equals(id)) {
				return f;
			}
		}
		return null;
	}

	private static String page(String title, String text) {
		return "<html><head><meta charset=\"UTF-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>"
				+ text.replace("\n", "</p><p>") + "</p></body></html>";
	}

	/**
	 * The writer's name of GetPresidentMailBoxTitle comes GBK-encoded (PresidentMailBoxUi); when it was URL-encoded
	 * once before (the search screen does so), the result is decoded once more, as UTF-8 or else GBK.
	 */
	private static String gbkName(String query) throws IOException {
		Matcher m = Pattern.compile("(?:^|&)name=([^&]*)").matcher(query == null ? "" : query);
		String name = m.find() ? URLDecoder.decode(m.group(1), "GBK") : "";
		if (name.matches(".*%[0-9A-Fa-f]{2}.*")) {
			String u = URLDecoder.decode(name, "UTF-8");
			name = u.indexOf('\uFFFD') == -1 ? u : URLDecoder.decode(name, "GBK");
		}
		return name.equals("null") ? "" : name.trim();
	}

	/** Portal page: the 18-character session key is the last value="..." on it (ZzuWlanLoginUi.fetchSessionKey). */
	private String portalPage() {
		String key = randomKey("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789", 18);
		wlanSessions.put(key, String.valueOf(1000 + random.nextInt(9000)));
		return "<html><head><meta charset=\"UTF-8\"><title>郑州大学校园无线网络认证</title></head><body>"
				+ "<form method=\"post\" action=\"login.zzj\">账号：<input type=\"text\" name=\"uid\"><br>"
				+ "密码：<input type=\"password\" name=\"upass\"><br>验证码：<input type=\"text\" name=\"code\">"
				+ "<img src=\"checkcode.zzj?sessionid=" + key + "\"><br><input type=\"submit\" name=\"login\">"
				+ "<input type=\"hidden\" name=\"session\" value=\"" + key + "\"></form></body></html>";
	}

	/**
	 * login.zzj: besides uid, the names of the posted fields are not known (the app hides them), so the values are
	 * matched: one must be an issued session key, one that session's captcha, one the account's password.
	 */
	private String wlanLogin(Map<String, String> p) {
		String uid = p.get("uid");
		String result;
		if (uid == null || !passwords.containsKey(uid)) {
			result = "登录失败：账号不存在";
		} else {
			String session = null;
			for (String v : p.values()) {
				session = wlanSessions.containsKey(v) ? v : session;
			}
			if (session == null) {
				result = "登录失败：会话已过期，请刷新页面";
			} else if (!p.containsValue(wlanSessions.get(session))) {
				result = "登录失败：验证码错误";
			} else if (!p.containsValue(passwords.get(uid))) {
				result = "登录失败：密码错误";
			} else {
				wlanSessions.remove(session);
				result = "登录成功：" + students.get(uid)[4] + "，欢迎使用校园无线网络";
			}
		}
		return "<html><head><meta charset=\"UTF-8\"><title>认证结果</title></head><body><p>" + result + "</p></body></html>";
	}

	private String randomKey(String letters, int length) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < length; i++) {
			b.append(letters.charAt(random.nextInt(letters.length())));
		}
		return b.toString();
	}

	private static Map<String, String> form(String s, String charset) throws IOException {
		Map<String, String> m = new HashMap<String, String>();
		if (s == null || s.length() == 0) {
			return m;
		}
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			m.put(URLDecoder.decode(k, charset), decodeLenient(v, charset));
		}
		return m;
	}

	/** URL-decodes, keeping a value as it is when it is not valid %-encoding (e.g. a GBK name read as UTF-8). */
	private static String decodeLenient(String v, String charset) throws IOException {
		try {
			return URLDecoder.decode(v, charset);
		} catch (IllegalArgumentException e) {
			return v;
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) != -1;) {
			b.write(buf, 0, n);
		}
		return b.toByteArray();
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}
}
