/*
 * Covers the app's start: WelcomeUi sets up preferences and the download folder, then starts
 * MainUi after a delay unless the user backs out first. The test sleeps past that delay and
 * settles so the posted start runs, then checks MainUi's five-tab pager, how the radio group and
 * swiping stay in step, and the exit path through back and a broadcast.
 */
package cn.edu.velririx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.edu.velririx.HostedTest;
import cn.edu.velririx.R;

public class StartTest extends HostedTest {

	@Test
	public void welcomeLeadsToMainWhoseTabsSwitchByRadioAndSwipe() throws Exception {
		WelcomeUi welcome = Robolectric.setupActivity(WelcomeUi.class);
		SharedPreferences info = welcome.getSharedPreferences("info", 0);
		// -100 is a default that never appears in the preferences, so any other value shows the
		// welcome screen wrote "key".
		assertNotEquals(-100, info.getInt("key", -100));
		assertTrue(new File(Environment.getExternalStorageDirectory(), "zzu/download").isDirectory());
		// Sleeping past the timed start and then settling lets the posted launch of MainUi run.
		Thread.sleep(2600);
		settle();
		Intent next = Shadows.shadowOf(welcome).getNextStartedActivity();
		assertEquals(MainUi.class.getName(), next.getComponent().getClassName());
		assertTrue(welcome.isFinishing());

		MainUi main = Robolectric.buildActivity(MainUi.class, next).setup().get();
		assertEquals(5, main.tabPager.getAdapter().getCount());
		// MainUi opens on page 2 of its five pages.
		assertEquals(2, main.tabPager.getCurrentItem());
		main.tabRadioGroup.check(R.id.home_tab);
		assertEquals(0, main.tabPager.getCurrentItem());
		// A swipe to page 3 checks the store radio button, in the same way that checking a radio
		// button moves the pager.
		main.tabPager.setCurrentItem(3);
		assertEquals(R.id.store_tab, main.tabRadioGroup.getCheckedRadioButtonId());

		// The first back press only shows a toast, and MainUi finishes when it receives the
		// broadcast.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出小秘书", ShadowToast.getTextOfLatestToast());
		main.sendBroadcast(new Intent("android.intent.action.MY_RECEIVER"));
		settle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void backOnTheWelcomeScreenKeepsMainFromStartingLater() throws Exception {
		WelcomeUi welcome = Robolectric.setupActivity(WelcomeUi.class);
		// A back press before the delay ends means MainUi is never started, even after the wait.
		welcome.onBackPressed();
		Thread.sleep(2600);
		settle();
		assertNull(Shadows.shadowOf(welcome).getNextStartedActivity());
	}
}
