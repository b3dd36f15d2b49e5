/*
 * Tests the account screens reached from HomeTabUi's menu. MyInfoUi shows two info texts and the
 * avatar, and MyPasswordUi checks its fields before changing the password on the server. A
 * successful change must then reach the account stored in DbManager, the remembered password in
 * the info preferences and HomeTabUi.password. A refusal leaves all three as they were.
 */
package cn.edu.velririx.ui;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.edu.velririx.R;
import cn.edu.velririx.crypto.StringScrambler;
import cn.edu.velririx.database.DbManager;

public class HomeAccountTest extends HomeTest {

	/**
	 * Ticks remember before filling the form, so the account and password are saved for the checks
	 * below.
	 */
	HomeTabUi remembered(String grade, String id, String password) {
		HomeTabUi home = startHome();
		HomeTabUi.rememberCheckBox.setChecked(true);
		fill(home, grade, id, password);
		return home;
	}

	/** Fills the three fields and confirms; a result dialog, if any, is confirmed too. */
	static void change(MyPasswordUi p, String old, String now, String again) {
		p.oldPasswordEdit.setText(old);
		p.newPasswordEdit.setText(now);
		p.confirmPasswordEdit.setText(again);
		// Resetting first means any dialog found afterwards can only come from this click.
		ShadowAlertDialog.reset();
		p.findViewById(R.id.button1).performClick();
		settle();
		if (ShadowAlertDialog.getLatestAlertDialog() != null) {
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			settle();
		}
	}

	static String saved(String id) {
		DbManager db = new DbManager(RuntimeEnvironment.getApplication());
		// Stored accounts are read with key 64 and come back as grade##password.
		String s = (String) db.loadLoginUsers("64").get(id);
		db.close();
		return s;
	}

	/**
	 * The remembered password is kept XOR-ed with key 64, so it is undone here.
	 */
	static String rememberedPassword() {
		return StringScrambler.xorCipher(RuntimeEnvironment.getApplication().getSharedPreferences("info", 0)
				.getString("password", ""), "64");
	}

	@Test
	public void myInfoShowsBothTextsAndTheAvatar() {
		MyInfoUi i = open(login("2010", ME, "abc123"), 0, MyInfoUi.class);
		assertEquals("姓名：张三\n学号：" + ME, i.infoTextView1.getText().toString());
		assertTrue(i.infoTextView2.getText().toString().contains("专业：计算机科学与技术"));
		assertEquals(120, i.photo.getWidth());
		assertSame(i.photo, ((BitmapDrawable) i.photoView.getDrawable()).getBitmap());
		assertFalse(i.loadingDialog.isShowing());
	}

	@Test
	public void passwordChangeUpdatesTheServerTheStoredAccountAndTheRememberedPassword() {
		HomeTabUi home = remembered("2011", "20117720202", "zhao99");
		MyPasswordUi p = open(home, 5, MyPasswordUi.class);
		change(p, "zhao99", "abc999", "abc999");
		assertTrue(p.isFinishing());
		assertEquals("2011##abc999", saved("20117720202"));
		assertEquals("abc999", rememberedPassword());
		assertEquals("abc999", HomeTabUi.password);

		((GridView) home.findViewById(R.id.myGridView)).performItemClick(null, 6, 6);
		fill(home, "2011", "20117720202", "abc999");
		assertTrue(HomeTabUi.isLoggedIn);
	}

	@Test
	public void passwordFormRefusesEmptyOrMismatchedFieldsAndKeepsAccountsOnARefusal() {
		MyPasswordUi p = open(remembered("2010", ME, "abc123"), 5, MyPasswordUi.class);
		change(p, "abc123", "", "");
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		change(p, "", "new1", "new1");
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		change(p, "abc123", "new1", "new2");
		assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
		assertFalse(p.isFinishing());

		// A wrong old password passes the form's own checks, so the server refuses it:
		// changeResult is 0 and the form still finishes, but the stored and remembered passwords
		// are unchanged.
		change(p, "wrong", "new1", "new1");
		assertEquals(0, p.changeResult);
		assertTrue(p.isFinishing());
		assertEquals("2010##abc123", saved(ME));
		assertEquals("abc123", rememberedPassword());
	}
}
