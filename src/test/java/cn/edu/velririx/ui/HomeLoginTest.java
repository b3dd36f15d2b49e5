/*
 * Tests HomeTabUi's login form and its menu. A good login hides the loading dialog and shows seven
 * menu items with a badge for two unread messages. Empty fields or a wrong account give a toast
 * and no menu. A remembered account with auto login signs in when the tab starts again. Login
 * state lives in static fields of HomeTabUi, so it outlives the activities.
 */
package cn.edu.velririx.ui;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import cn.edu.velririx.R;

public class HomeLoginTest extends HomeTest {

	@Test
	public void loginShowsMenuWithUnreadBadgeAndLogoutReturns() {
		HomeTabUi home = login("2010", ME, "abc123");
		assertFalse(home.loadingDialog.isShowing());
		GridView grid = (GridView) home.findViewById(R.id.myGridView);
		assertEquals(7, grid.getAdapter().getCount());
		assertEquals(2, HomeTabUi.unreadCount);
		assertTrue(hasBadge(home));

		// MainUi started anew while logged in (as the theme choice does): the menu keeps the account
		MainUi main = Robolectric.buildActivity(MainUi.class).setup().get();
		home = home(main);
		grid = (GridView) home.findViewById(R.id.myGridView);
		// Item 0 passes the logged-in account's id, grade and password to the info screen.
		grid.performItemClick(null, 0, 0);
		Intent info = Shadows.shadowOf(home).getNextStartedActivity();
		assertEquals(ME, info.getStringExtra("userId"));
		assertEquals("2010", info.getStringExtra("grade"));
		assertEquals("abc123", info.getStringExtra("password"));
		// Item 6 logs out, finishes this MainUi and starts a new one.
		grid.performItemClick(null, 6, 6);
		settle();
		assertFalse(HomeTabUi.isLoggedIn);
		assertTrue(main.isFinishing());
		assertNotNull(home(next(home, MainUi.class)).findViewById(R.id.button1));
	}

	@Test
	public void loginFormRefusesEmptyFieldsAndAWrongAccount() {
		HomeTabUi home = startHome();
		fill(home, "2010", "", "abc123");
		assertEquals("学号或密码为空，请检查后重新登录", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		// A single space counts as empty, so the fields are trimmed before the check.
		fill(home, "2010", ME, " ");
		assertEquals("学号或密码为空，请检查后重新登录", ShadowToast.getTextOfLatestToast());
		// The right id and password with the wrong grade is still refused as a wrong account.
		fill(home, "2011", ME, "abc123");
		assertEquals("学号或密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
		assertFalse(HomeTabUi.isLoggedIn);
		assertNull(home.findViewById(R.id.myGridView));
	}

	@Test
	public void rememberedAccountLogsInOnNextStartAndSavedAccountsFillIn() {
		HomeTabUi home = login("2011", "20117720201", "wang2011");
		((GridView) home.findViewById(R.id.myGridView)).performItemClick(null, 6, 6);
		HomeTabUi.rememberCheckBox.setChecked(true);
		HomeTabUi.autoLoginCheckBox.setChecked(true);
		fill(home, "2010", ME, "abc123");
		assertTrue(HomeTabUi.isLoggedIn);

		// Cleared by hand to act as a fresh start; the remember and auto-login settings then sign
		// in again.
		HomeTabUi.isLoggedIn = false;
		home = startHome();
		assertEquals(ME, home.studentIdEdit.getText().toString());
		assertEquals("abc123", home.passwordEdit.getText().toString());
		assertEquals("2010", home.gradeSpinner.getSelectedItem());
		assertTrue(HomeTabUi.isLoggedIn);
		assertNotNull(home.findViewById(R.id.myGridView));

		((GridView) home.findViewById(R.id.myGridView)).performItemClick(null, 6, 6);
		// Typing a saved id fills in its password and grade from the stored accounts.
		home.studentIdEdit.setText("20117720201");
		assertEquals("wang2011", home.passwordEdit.getText().toString());
		assertEquals("2011", home.gradeSpinner.getSelectedItem());
	}
}
