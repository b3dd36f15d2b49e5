/*
 * Checks rules that need no screen: the scramble and XOR ciphers undo themselves, DbManager stores
 * login accounts and favourite pages, HttpUtil returns beans or null, ChineseCalendar names lunar
 * days and FileUtil saves pages. Each test opens its own DbManager and closes it before asserting
 * on what it returned.
 */
package cn.edu.velririx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import cn.edu.velririx.bean.Info;
import cn.edu.velririx.config.Constants;
import cn.edu.velririx.crypto.StringScrambler;
import cn.edu.velririx.database.DbManager;
import cn.edu.velririx.net.HttpUtil;
import cn.edu.velririx.util.ChineseCalendar;
import cn.edu.velririx.util.FileUtil;

public class CoreRulesTest extends HostedTest {

	@Test
	public void scramblingUndoesItselfAndStoredAccountsLoadBack() {
		// Empty text, ASCII, and Chinese text with a space, a hash and a quote must each come back
		// unchanged after an encode then decode, and after a double XOR with one key.
		for (String text : new String[] { "", "abc123", "郑州大学 计算机#1'" }) {
			assertEquals(text, StringScrambler.scrambleDecode(StringScrambler.scrambleEncode(text)));
			assertEquals(text, StringScrambler.xorCipher(StringScrambler.xorCipher(text, "27"), "27"));
		}
		// Without this check, an identity function would pass the round trips above.
		assertNotEquals("abc123", StringScrambler.xorCipher("abc123", "27"));
		for (char c : StringScrambler.scrambleEncode("郑州").toCharArray())
			assertTrue(Constants.alphabet.indexOf(c) >= 0);

		DbManager db = new DbManager(RuntimeEnvironment.getApplication());
		db.createLoginTable();
		// A quote and a hash in the password test the SQL quoting and the grade##password join
		// that is read back below.
		db.insertLoginUser("2010", "20107710101", "ab'c#1", "27");
		assertTrue(db.hasLoginUser("20107710101", "27"));
		assertFalse(db.hasLoginUser("20107710102", "27"));
		Map users = db.loadLoginUsers("27");
		db.close();
		assertEquals("2010##ab'c#1", users.get("20107710101"));
	}

	@Test
	public void httpUtilBringsBeansFromTheServerAndNullWithoutOne() {
		Map params = new HashMap();
		params.put("grade", "2010");
		// Credentials go out XOR-ed with the key that is sent alongside them.
		params.put("userId", StringScrambler.xorCipher("20107710101", "64"));
		params.put("password", StringScrambler.xorCipher("abc123", "64"));
		params.put("key", "64");
		String url = "http://203.0.113.10:8080/ZzuServer/GetMyInfo";
		Info info = (Info) HttpUtil.postObject(url, params);
		assertTrue(info.getInfo1().contains("20107710101"));
		params.put("password", StringScrambler.xorCipher("wrong", "64"));
		assertNull(HttpUtil.postObject(url, params));
		// With the backend stopped, HttpUtil.get must give null rather than throw.
		backend.stop();
		assertNull(HttpUtil.get("http://203.0.113.10:8080/ZzuServer/Update?update=version"));
	}

	@Test
	public void lunarDatesOfKnownDays() {
		Calendar day = Calendar.getInstance();
		// Noon keeps a time-zone shift from moving either day across midnight; each day is checked
		// against its known lunar name.
		day.set(2024, Calendar.FEBRUARY, 10, 12, 0);
		assertEquals("农历正月初一", new ChineseCalendar(day.getTimeInMillis()).toString());
		day.set(2023, Calendar.JUNE, 22, 12, 0);
		assertEquals("农历五月初五", new ChineseCalendar(day.getTimeInMillis()).toString());
	}

	@Test
	public void favouritePageIsSavedWhereItsUriPointsAndDeletedWithIt() throws Exception {
		String name = "page" + System.currentTimeMillis();
		FileUtil.saveFile("<html>新闻</html>", name);
		String uri = Environment.getExternalStorageDirectory() + "" + name;
		BufferedReader in = new BufferedReader(new FileReader(uri));
		assertEquals("<html>新闻</html>", in.readLine());
		in.close();
		DbManager db = new DbManager(RuntimeEnvironment.getApplication());
		db.createStoreTable();
		// The row keeps the file path, and deleting the row by its URL must remove that file too.
		db.insertStore(1, "http://news/1", uri, "label");
		db.deleteStore("http://news/1");
		db.close();
		assertFalse(new File(uri).exists());
	}
}
