package cn.edu.velririx.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.File;
import java.util.Arrays;

import cn.edu.velririx.R;

/** The home tab as MainUi hosts it, logged in against the backend replacement; its screens opened as the menu opens them. */
abstract class HomeTest extends TabCase {
	static final String ME = "20107710101";

	/** MainUi with its home tab shown, after the tables WelcomeUi makes at the app's start. */
	HomeTabUi startHome() {
		HomeTabUi.isLoggedIn = false;
		HomeTabUi.unreadCount = 0;
		new File(Environment.getExternalStorageDirectory(), "zzu/xls").mkdirs();
		startMain();
		return home(main);
	}

	static HomeTabUi home(MainUi main) {
		main.tabRadioGroup.check(R.id.home_tab);
		settle();
		View page = (View) ((MainPagerAdapter) main.tabPager.getAdapter()).pages.get(0);
		return (HomeTabUi) page.findViewById(R.id.tabtitle).getContext();
	}

	static void fill(HomeTabUi home, String grade, String id, String password) {
		home.gradeSpinner.setSelection(Arrays.asList(home.gradeNames).indexOf(grade));
		home.studentIdEdit.setText(id);
		home.passwordEdit.setText(password);
		settle();
		home.findViewById(R.id.button1).performClick();
		settle();
	}

	HomeTabUi login(String grade, String id, String password) {
		HomeTabUi home = startHome();
		fill(home, grade, id, password);
		return home;
	}

	/** Taps a menu item and starts the screen with the intent it sent. */
	static <T extends Activity> T open(HomeTabUi home, int item, Class<T> screen) {
		GridView grid = (GridView) home.findViewById(R.id.myGridView);
		grid.performItemClick(null, item, item);
		return next(home, screen);
	}

	/** Whether the menu's message icon carries the unread count drawn on it. */
	static boolean hasBadge(HomeTabUi home) {
		GridView grid = (GridView) home.findViewById(R.id.myGridView);
		ImageView icon = (ImageView) grid.getAdapter().getView(4, null, grid).findViewById(R.id.ItemImageView);
		return Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId() != R.drawable.message;
	}

	static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		T started = Robolectric.buildActivity(screen, intent).setup().get();
		settle();
		return started;
	}
}
