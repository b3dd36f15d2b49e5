/*
 * Tests MyScoreUi. Scores open on the newest semester, and a horizontal swipe on the grid moves
 * between semesters, stopping with a toast at either end. The menu's export popup writes the shown
 * semester, or all of them, to an .xls file under zzu/xls, which is read back with POI. When the
 * fetch fails there are no semesters, so swipes then do nothing.
 */
package cn.edu.velririx.ui;

import static org.junit.Assert.*;

import android.os.Environment;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.Map;

import cn.edu.velririx.R;

public class HomeScoreTest extends HomeTest {

	MyScoreUi scores(String grade, String id, String password) {
		return open(login(grade, id, password), 1, MyScoreUi.class);
	}

	static String title(MyScoreUi s) {
		return ((TextView) ((ViewGroup) s.findViewById(R.id.myScoreNavigationView)).getChildAt(0)).getText().toString();
	}

	static String firstCourse(MyScoreUi s) {
		return (String) ((Map) s.scoreGridView.getAdapter().getItem(0)).get("content0");
	}

	/** A finger moved across the grid from x to x2. */
	static void swipe(MyScoreUi s, int x, int x2) {
		// A down, a move and an up, all at y 10. Only the down uses x; from 100 to 500 goes back
		// to an older semester, and from 500 to 100 goes forward.
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < 3; i++) {
			s.scoreGridView.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], i == 0 ? x : x2, 10, 0));
		}
		settle();
	}

	static HSSFSheet export(MyScoreUi s, int view, String name) throws Exception {
		Shadows.shadowOf(s).clickMenuItem(1);
		assertTrue(s.exportPopup.isShowing());
		s.exportPopup.getContentView().findViewById(view).performClick();
		File f = new File(Environment.getExternalStorageDirectory(), "zzu/xls/" + name);
		// The export dialog's message names the file that was written, which is then opened.
		assertEquals("文件路径:" + f, Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		return new HSSFWorkbook(new FileInputStream(f)).getSheetAt(0);
	}

	static String cell(HSSFSheet sheet, int row) {
		return sheet.getRow(row).getCell(0).getStringCellValue();
	}

	@Test
	public void scoresShowNewestFirstSwipeBackAndExport() throws Exception {
		MyScoreUi s = scores("2010", ME, "abc123");
		// The title starts with the semester's number, then its name and course count; here 3 is
		// the newest.
		assertTrue(title(s).startsWith("32011-2012-1学期 共4门"));
		assertEquals("数据结构", firstCourse(s));
		swipe(s, 100, 500);
		assertTrue(title(s).startsWith("22010-2011-2学期 共4门"));
		assertEquals("高等数学(下)", firstCourse(s));

		HSSFSheet sheet = export(s, R.id.exportTextView1, "score2.xls");
		// A one-semester sheet has a heading row, then its four courses, then the semester title
		// at row 5.
		assertEquals("第2学期成绩单", cell(sheet, 0));
		assertEquals("高等数学(下)", cell(sheet, 1));
		assertTrue(cell(sheet, 5).startsWith("2010-2011-2学期"));
		sheet = export(s, R.id.exportTextView2, "scores.xls");
		// The full export runs oldest first, with seven rows per semester, so headings fall at
		// rows 0, 7 and 14.
		assertEquals("高等数学(上)", cell(sheet, 1));
		assertEquals("第2学期成绩单", cell(sheet, 7));
		assertEquals("第3学期成绩单", cell(sheet, 14));
		assertEquals("数据结构", cell(sheet, 15));
	}

	@Test
	public void swipesStopAtTheFirstAndLastSemesterAndDoNothingWithoutScores() {
		MyScoreUi s = scores("2011", "20117720201", "wang2011");
		// This account opens on its last semester, so a forward swipe only shows a toast.
		swipe(s, 500, 100);
		assertEquals("已经是最后一个学期，后面没有了", ShadowToast.getTextOfLatestToast());
		swipe(s, 100, 500);
		assertEquals("数学分析(一)", firstCourse(s));
		swipe(s, 100, 500);
		assertEquals("已经是第一个学期了，前面没有了", ShadowToast.getTextOfLatestToast());
		assertTrue(title(s).startsWith("12011-2012-1"));
		swipe(s, 500, 100);
		assertTrue(title(s).startsWith("22011-2012-2"));

		s = scores("2011", "20117720202", "zhao99");
		// This account's scores fail to load; after the toast, swipes show nothing.
		assertEquals("获取成绩失败，请稍后重试", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		swipe(s, 500, 100);
		assertNull(ShadowToast.getTextOfLatestToast());
	}
}
