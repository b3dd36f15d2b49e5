/*
 * Keeps the app's local data in an SQLite database named zzu: saved credentials in loginUser,
 * saved pages with a local file path in store, and chat lines in message. Each create*Table method
 * must run before its table is used, and "if not exists" makes repeat calls harmless. Credential
 * fields are written as URL-encode(xorCipher(value, key)) with '%' swapped for '#', and
 * loadLoginUsers runs those steps in reverse. The cursor field is shared by several methods, and
 * close() must come last.
 */
package cn.edu.velririx.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import cn.edu.velririx.R;
import cn.edu.velririx.bean.Message;
import cn.edu.velririx.config.Constants;
import cn.edu.velririx.crypto.StringScrambler;
import cn.edu.velririx.ui.StoreTabUi;
import cn.edu.velririx.util.FileUtil;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbManager {
	private DbOpenHelper dbHelper;
	private SQLiteDatabase database;
	private Cursor cursor;

	public DbManager(Context context) {
		dbHelper = new DbOpenHelper(context, "zzu", null, 1);
		// Opened once here and kept until close(); every other method works on this handle.
		database = dbHelper.getWritableDatabase();
	}

	/**
	 * When Constants.theme is 1, the six listed drawables map to their "2" variants. Any other id,
	 * or any other theme, comes back unchanged.
	 */
	private int toAlternateIcon(int icon, int theme) {
		if (Constants.theme == 1) {
			switch (icon) {
			case R.drawable.book:
				icon = R.drawable.book2;
				break;
			case R.drawable.jiaowugonggao:
				icon = R.drawable.jiaowugonggao2;
				break;
			case R.drawable.studentwork:
				icon = R.drawable.studentwork2;
				break;
			case R.drawable.zhaopin:
				icon = R.drawable.zhaopin2;
				break;
			case R.drawable.zhengdanews:
				icon = R.drawable.zhengdanews2;
				break;
			case R.drawable.zhengdanotice:
				icon = R.drawable.zhengdanotice2;
				break;
			}
		}
		return icon;
	}

	/**
	 * Returns id -> grade + "##" + password, so grade "2012" and password "abc" give "2012##abc".
	 * Columns are read by position in table order: 0 grade, 1 id, 2 password. Any exception, such
	 * as a missing table, gives an empty map and discards the rows already read.
	 */
	public Map loadLoginUsers(String key) {
		Map<String, String> users = null;
		try {
			cursor = database.query("loginUser", null, null, null, null, null,
					null);
			users = new HashMap<String, String>();
			while (cursor.moveToNext()) {
				// URLEncoder escapes any '#' in its input, so every stored '#' began as a '%'.
				// Swapping them back lets URLDecoder read "#C3#A9" as "%C3%A9".
				String id = cursor.getString(1).replaceAll("#", "%");
				id = URLDecoder.decode(id, "UTF-8");
				id = StringScrambler.xorCipher(id, key);

				String grade = cursor.getString(0).replaceAll("#", "%");
				grade = URLDecoder.decode(grade, "UTF-8");
				grade = StringScrambler.xorCipher(grade, key);

				String password = cursor.getString(2).replaceAll("#", "%");
				password = URLDecoder.decode(password, "UTF-8");
				password = StringScrambler.xorCipher(password, key);

				users.put(id, grade + "##" + password);
			}
			cursor.close();
		} catch (Exception e) {
			users = new HashMap<String, String>();
		}
		return users;
	}

	public void createLoginTable() {
		String sql = "create table if not exists loginUser"
				+ "(grade varchar(6),id varchar(20) primary key,password varchar(20))";
		database.execSQL(sql);
	}

	public void insertStore(int sort, String url, String uri, String describe) {
		String sql = "insert into store values(?,?,?,?)";
		database.execSQL(sql, new Object[] { sort, url, uri, describe });
	}

	public void insertMessage(Message msg, String me) {
		// Flag '0' marks a line stored here and '1' one stored by insertReceivedMessage.
		// getMessages returns this flag first in each triple.
		String sql = "insert into message values(?,?,?,?,'0',?)";
		database.execSQL(sql, new Object[] { msg.getWho(), msg.getWhoName(),
				msg.getContent(), msg.getTime(), me });
	}

	/**
	 * The id is encoded exactly as insertLoginUser stores it, so the where clause can match. Any
	 * error is discarded.
	 */
	public void updatePassword(String id, String password, String key) {
		try {
			id = StringScrambler.xorCipher(id, key);
			id = URLEncoder.encode(id, "UTF-8").replaceAll("%", "#");

			password = StringScrambler.xorCipher(password, key);
			password = URLEncoder.encode(password, "UTF-8").replaceAll("%", "#");

			String sql = "update loginUser set password='" + password
					+ "' where id='" + id + "'";
			database.execSQL(sql);
		} catch (Exception e) {
		}
	}

	/**
	 * A second insert for an id already present fails on the primary key, and the catch swallows
	 * it.
	 */
	public void insertLoginUser(String grade, String id, String password,
			String key) {
		try {
			grade = StringScrambler.xorCipher(grade, key);
			grade = URLEncoder.encode(grade, "UTF-8").replaceAll("%", "#");

			id = StringScrambler.xorCipher(id, key);
			id = URLEncoder.encode(id, "UTF-8").replaceAll("%", "#");

			password = StringScrambler.xorCipher(password, key);
			password = URLEncoder.encode(password, "UTF-8").replaceAll("%", "#");

			String sql = "insert into loginUser values('" + grade + "','" + id
					+ "','" + password + "')";
			database.execSQL(sql);
		} catch (Exception e) {
		}
	}

	public void insertReceivedMessage(String who, String whoName,
			String content, String time, String me) {
		String sql = "insert into message values(?,?,?,?,'1',?)";
		database.execSQL(sql, new Object[] { who, whoName, content, time, me });
	}

	/**
	 * Any exception makes this report true.
	 */
	public boolean hasLoginUser(String id, String key) {
		boolean has = true;
		try {
			id = StringScrambler.xorCipher(id, key);
			id = URLEncoder.encode(id, "UTF-8").replaceAll("%", "#");
			cursor = database.query("loginUser", null, "id=?",
					new String[] { id }, null, null, null);
			if (cursor.moveToFirst()) {
				has = true;
			} else {
				has = false;
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			has = true;
		}
		return has;
	}

	/**
	 * Returns flat triples [flag, decoded content, time] ordered by the time text, so two rows
	 * give six entries.
	 */
	public List getMessages(String me, String who) {
		List<String> messages = new ArrayList<String>();
		Cursor c = database.query("message", new String[] { "flag", "content",
				"time" }, "me=? and who=?", new String[] { me, who }, null,
				null, "time asc");
		while (c.moveToNext()) {
			messages.add(c.getString(0));
			messages.add(StringScrambler.scrambleDecode(c.getString(1)));
			messages.add(c.getString(2));
		}
		c.close();
		return messages;
	}

	public void createStoreTable() {
		// url is the primary key, so inserting a url that is already present makes execSQL throw;
		// hasStore can be checked first.
		String sql = "create table if not exists store"
				+ "(sort int,url varchar(100) primary key ,"
				+ "uri varchar(100),  describe varchar(100))";
		database.execSQL(sql);
	}

	public boolean hasStore(String url) {
		boolean has = true;
		cursor = database.query("store", null, "url=?", new String[] { url },
				null, null, null);
		if (cursor.moveToFirst()) {
			has = true;
		} else {
			has = false;
		}
		cursor.close();
		return has;
	}

	/**
	 * Returns true whenever execSQL does not throw, even if nothing matched. The table has no key,
	 * so every matching row goes.
	 */
	public boolean deleteMessage(String who, String time, String me) {
		boolean deleted = false;
		String sql = "delete from message where who=? and time= ? and me=?";
		try {
			database.execSQL(sql, new Object[] { who, time, me });
			deleted = true;
		} catch (SQLException e) {

		}
		return deleted;
	}

	public void createMessageTable() {
		String sql = "create table if not exists message(who varchar(20),"
				+ " whoName varchar(50), content varchar(2000)"
				+ " , time varchar(20), flag varchar(1), me varchar(20))";
		database.execSQL(sql);
	}

	/**
	 * The uri is read before the row is deleted, since the file path is gone afterwards. An
	 * unknown url deletes no file.
	 */
	public void deleteStore(String url) {
		cursor = database.query("store", null, "url=?", new String[] { url },
				null, null, null);
		if (cursor.moveToFirst()) {
			FileUtil.deleteFile(cursor.getString(cursor.getColumnIndex("uri")));
		}
		cursor.close();
		String sql = "delete from store where url=?";
		database.execSQL(sql, new Object[] { url });
	}

	public boolean deleteMessages(String who, String me) {
		boolean deleted = false;
		String sql = "delete from message where who=? and me=?";
		try {
			database.execSQL(sql, new Object[] { who, me });
			deleted = true;
		} catch (SQLException e) {

		}
		return deleted;
	}

	/**
	 * Grouping by who gives one flat pair [who, decoded whoName] per sender.
	 */
	public List getMessageSenders(String me) {
		List<String> names = new ArrayList<String>();
		Cursor c = database.query("message", new String[] { "who", "whoName" },
				"me=?", new String[] { String.valueOf(me) }, "who", null,
				"time desc");
		while (c.moveToNext()) {
			names.add(c.getString(0));
			names.add(StringScrambler.scrambleDecode(c.getString(1)));
		}
		c.close();
		return names;
	}

	/**
	 * Rebuilds the shared StoreTabUi.items list. Each row is inserted at index 1, so rows A, B, C
	 * end up as [删除全部, C, B, A]. The sort value is the icon id after toAlternateIcon.
	 */
	public void loadStoreTabItems() {
		Map<String, String> item = null;
		StoreTabUi.items.clear();
		cursor = database.query("store", null, null, null, null, null, null);
		// 顶部加一个“删除全部”
		item = new HashMap<String, String>();
		item.put("sort", "" + R.drawable.logout);
		item.put("describe", "删除全部");
		item.put("uri", "删除全部");
		item.put("url", "删除全部");
		StoreTabUi.items.add(0, item);
		// 如果数据库中有网页，添加网页（在“删除全部”之后，新收藏在前）
		if (cursor.moveToFirst()) {
			do {
				item = new HashMap<String, String>();
				item.put(
						"sort",
						""
								+ toAlternateIcon(cursor.getInt(0),
										Constants.theme));
				item.put("url", cursor.getString(1));
				item.put("uri", cursor.getString(2));
				item.put("describe", cursor.getString(3));
				StoreTabUi.items.add(1, item);
			} while (cursor.moveToNext());
		}
		cursor.close();
	}

	public void clearStore() {
		String sql = "delete from store";
		database.execSQL(sql);
		// Unlike deleteStore, which removes one uri, this deletes the whole zzu/html directory on
		// external storage.
		FileUtil.deleteDir(Environment.getExternalStorageDirectory()
				+ "/zzu/html");
	}

	/**
	 * The database is closed before its helper.
	 */
	public void close() {
		database.close();
		dbHelper.close();
	}
}
