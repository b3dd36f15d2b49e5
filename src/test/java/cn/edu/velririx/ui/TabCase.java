package cn.edu.velririx.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.edu.velririx.HostedTest;
import cn.edu.velririx.R;
import cn.edu.velririx.config.Constants;
import cn.edu.velririx.database.DbManager;

/** MainUi with the tables WelcomeUi creates; taps on a tab's grid and the screens they start. */
abstract class TabCase extends HostedTest {
	MainUi main;

	void startMain() {
		DbManager db = new DbManager(RuntimeEnvironment.getApplication());
		db.createLoginTable();
		db.createStoreTable();
		db.createMessageTable();
		db.close();
		Constants.theme = 0;
		main = Robolectric.buildActivity(MainUi.class).setup().get();
	}

	View page(int tab) {
		return (View) ((MainPagerAdapter) main.tabPager.getAdapter()).pages.get(tab);
	}

	/** Taps item pos of tab's grid and returns the intent it started. */
	Intent tap(int tab, int pos) {
		click((AdapterView) page(tab).findViewById(R.id.myGridView), pos);
		return next();
	}

	Intent next() {
		settle();
		return Shadows.shadowOf(main).getNextStartedActivity();
	}

	static void click(AdapterView view, int pos) {
		view.performItemClick(null, pos, pos);
		settle();
	}

	static boolean longClick(AdapterView view, int pos) {
		boolean r = view.getOnItemLongClickListener().onItemLongClick(view, null, pos, pos);
		settle();
		return r;
	}

	static <T extends Activity> T open(Class<T> c, Intent i) {
		T a = Robolectric.buildActivity(c, i).setup().get();
		settle();
		return a;
	}

	/** Settles until cond holds (worker threads that sleep), at most about ten seconds. */
	static void await(java.util.function.BooleanSupplier cond) {
		for (int i = 0; i < 10 && !cond.getAsBoolean(); i++)
			settle();
		org.junit.Assert.assertTrue(cond.getAsBoolean());
	}

	static String title(View nav) {
		return ((TextView) ((android.view.ViewGroup) nav).getChildAt(0)).getText().toString();
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** Presses a button of the latest dialog. */
	static void press(int which) {
		((android.app.AlertDialog) dialog()).getButton(which).performClick();
		settle();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
