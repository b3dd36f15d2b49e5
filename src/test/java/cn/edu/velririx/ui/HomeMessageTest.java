/*
 * Tests messaging. MyStudentsUi finds alumni by keyword and opens a conversation. MyMessageUi
 * lists senders with unread counts. SendMessageUi shows, sends, copies and deletes messages. The
 * helpers long-tap a row and press a dialog button, or read what DbManager holds for the account,
 * so each test can compare the screen with the database. A conversation is a flat list of three
 * strings per message.
 */
package cn.edu.velririx.ui;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import cn.edu.velririx.R;
import cn.edu.velririx.database.DbManager;

public class HomeMessageTest extends HomeTest {

	static final String LI = "20107710102";

	static MyMessageUi messages(HomeTabUi home) {
		return open(home, 4, MyMessageUi.class);
	}

	static String row(MyMessageUi m, int i, String key) {
		return (String) ((Map) m.messages.get(i)).get(key);
	}

	/** Long-taps a row, presses a button of the dialog it shows; returns whether the long tap was consumed. */
	static boolean longTap(AdapterView list, int position, int button) {
		// The listener is called directly, so its return value shows whether the long press was
		// consumed.
		boolean consumed = list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		settle();
		return consumed;
	}

	static String[] stored(String who) {
		DbManager db = new DbManager(RuntimeEnvironment.getApplication());
		// A null sender lists the senders, stored flat as id then name; otherwise it lists the
		// messages exchanged with that sender.
		Object[] l = (who == null ? db.getMessageSenders(ME) : db.getMessages(ME, who)).toArray();
		db.close();
		// Copying into a String array lets assertArrayEquals and length checks work on the result.
		return Arrays.copyOf(l, l.length, String[].class);
	}

	@Test
	public void alumniAreFoundByOneOrTwoKeywordsAndATapOpensTheConversation() {
		MyStudentsUi s = open(login("2010", ME, "abc123"), 3, MyStudentsUi.class);
		ListView list = (ListView) s.findViewById(R.id.searchListView1);
		// An empty key is refused before any request is made.
		s.findViewById(R.id.searchButton1).performClick();
		assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
		s.searchEdit.setText("软件");
		s.findViewById(R.id.searchButton1).performClick();
		settle();
		assertEquals(2, list.getAdapter().getCount());
		// A key of two space-separated words is accepted and finds one alumnus.
		s.searchEdit.setText("计算机 2011");
		s.findViewById(R.id.searchButton1).performClick();
		settle();
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		SendMessageUi c = next(s, SendMessageUi.class);
		assertEquals(ME, c.userId);
		assertEquals("20117720202", c.studentId);
		assertEquals("赵六", ((TextView) ((ViewGroup) c.findViewById(R.id.sendMessageNavigationView)).getChildAt(0)).getText());
	}

	@Test
	public void sendersShowWithUnreadCountsAreCachedDeletedAndOpened() {
		HomeTabUi home = login("2010", ME, "abc123");
		MyMessageUi m = messages(home);
		// Opening the messages clears the home badge; the first sender has one unread message.
		assertFalse(hasBadge(home));
		assertEquals(2, m.messages.size());
		assertEquals("李四", row(m, 0, "name"));
		assertEquals("1", row(m, 0, "number"));
		assertEquals("王五", row(m, 1, "name"));
		ListView list = (ListView) m.findViewById(R.id.message_listview);
		// consumed, so the tap that ends the long press does not open the conversation too
		assertTrue(longTap(list, 1, AlertDialog.BUTTON_POSITIVE));
		assertEquals(1, m.messages.size());
		// Deleting the second sender removes it from the list and from the database, leaving only
		// the first.
		assertArrayEquals(new String[] { LI, "李四" }, stored(null));

		m = messages(home);
		assertEquals(1, m.messages.size());
		// On reopening, the first sender's unread count is cleared to an empty string.
		assertEquals("", row(m, 0, "number"));
		((ListView) m.findViewById(R.id.message_listview)).performItemClick(null, 0, 0);
		Intent talk = Shadows.shadowOf(m).getNextStartedActivity();
		assertEquals(SendMessageUi.class.getName(), talk.getComponent().getClassName());
		assertEquals(LI, talk.getStringExtra("studentId"));
		assertEquals("李四", talk.getStringExtra("studentName"));
		assertEquals(ME, talk.getStringExtra("userId"));
	}

	@Test
	public void conversationShowsHistorySendsWithTheServerTimeCopiesAndDeletes() {
		MyMessageUi m = messages(login("2010", ME, "abc123"));
		((ListView) m.findViewById(R.id.message_listview)).performItemClick(null, 0, 0);
		SendMessageUi c = next(m, SendMessageUi.class);
		// Each message is three strings (a flag, the text and the time); this history holds one
		// message.
		assertEquals(Arrays.asList("0", "明天下午一起去图书馆吗？", "2013-11-05 20:01:12"), c.messages);

		ShadowToast.reset();
		c.findViewById(R.id.messageSendBtn).performClick();
		// An empty message is refused with an empty toast and no progress dialog.
		assertEquals("", ShadowToast.getTextOfLatestToast());
		assertFalse(c.progressDialog.isShowing());
		c.messageEdit.setText("好的");
		c.findViewById(R.id.messageSendBtn).performClick();
		settle();
		assertEquals(6, c.messages.size());
		assertEquals("好的", c.messages.get(4));
		// The sent message carries the server's time in yyyy-MM-dd HH:mm:ss form, and both
		// messages are stored as six strings.
		assertTrue(((String) c.messages.get(5)).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		assertEquals(2, c.adapter.getCount());
		assertEquals(6, stored(LI).length);

		// Positive copies the text of row 1, the sent message, to the clipboard.
		longTap(c.messageListView, 1, AlertDialog.BUTTON_POSITIVE);
		ClipboardManager clip = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("好的", clip.getText().toString());
		// Neutral deletes row 0, the old message, from both the list and the database, so three
		// strings remain.
		longTap(c.messageListView, 0, AlertDialog.BUTTON_NEUTRAL);
		assertEquals(Arrays.asList("1", "好的", c.messages.get(2)), c.messages);
		assertEquals(3, stored(LI).length);
	}
}
