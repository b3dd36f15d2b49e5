/*
 * Tests MySyllabusUi. It covers the 36-cell timetable grid, tapping a cell for its course details,
 * editing a cell by long press, reopening from the cache when the server is unreachable,
 * refreshing from the server, and the two .xls exports. With neither a cache nor a network, the
 * screen shows a toast and the export menu does nothing. The helpers read a cell's content text,
 * edit it through the long-press dialog, and read one row of an exported sheet.
 */
package cn.edu.velririx.ui;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.edu.velririx.R;

public class HomeSyllabusTest extends HomeTest {

	static String name(MySyllabusUi s, int cell) {
		return (String) ((Map) s.syllabusGrid.getAdapter().getItem(cell)).get("content");
	}

	/** The cells' texts; the cache keeps an empty cell as a blank. */
	static List names(MySyllabusUi s) {
		List l = new ArrayList();
		for (int i = 0; i < s.syllabusGrid.getAdapter().getCount(); i++) {
			// trim makes a cached blank and an empty cell compare equal.
			l.add(name(s, i).trim());
		}
		return l;
	}

	static void edit(MySyllabusUi s, int cell, String text) {
		s.syllabusGrid.getOnItemLongClickListener().onItemLongClick(s.syllabusGrid, null, cell, cell);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) Shadows.shadowOf(d).getView()).setText(text);
		Button save = d.getButton(DialogInterface.BUTTON_POSITIVE);
		assertEquals(View.VISIBLE, save.getVisibility());
		save.performClick();
		settle();
	}

	static HSSFRow export(MySyllabusUi s, int view, String name, int row) throws Exception {
		Shadows.shadowOf(s).clickMenuItem(1);
		s.exportPopup.getContentView().findViewById(view).performClick();
		File f = new File(Environment.getExternalStorageDirectory(), "zzu/xls/" + name);
		assertEquals("文件路径:" + f, Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		return new HSSFWorkbook(new FileInputStream(f)).getSheetAt(0).getRow(row);
	}

	@Test
	public void syllabusIsShownTappedEditedAndReopenedFromItsCacheWithEmptyCells() {
		HomeTabUi home = login("2010", ME, "abc123");
		MySyllabusUi s = open(home, 2, MySyllabusUi.class);
		// Cell 0 is empty, and cell 7 holds a course with its room on a second line.
		assertEquals(36, s.syllabusGrid.getAdapter().getCount());
		assertEquals("", name(s, 0));
		assertEquals("数据结构\n教学楼A101", name(s, 7));
		s.syllabusGrid.performItemClick(null, 9, 9);
		assertTrue(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.startsWith("课程：数据结构\n教师：刘老师"));
		// A '#' typed in an edit is shown as a space between course and room.
		edit(s, 7, "编译原理#A101");
		edit(s, 9, "");
		assertEquals("编译原理 A101", name(s, 7));
		List shown = names(s);

		// Points the app at a port with no backend, so the reopened screen must come from the
		// cache, edits included.
		System.setProperty("velririx.server", "127.0.0.1:1");
		s = open(home, 2, MySyllabusUi.class);
		assertEquals(shown, names(s));
		s.syllabusGrid.performItemClick(null, 35, 35);
		// Cell 35 was never filled, so its detail dialog shows a single space.
		assertEquals(" ", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void refreshFetchesAgainAndBothExportsAreWritten() throws Exception {
		MySyllabusUi s = open(login("2010", ME, "abc123"), 2, MySyllabusUi.class);
		edit(s, 7, "编译原理");
		// Refresh finishes the screen and starts it again, which fetches afresh and drops the
		// local edit.
		Shadows.shadowOf(s).clickMenuItem(0);
		assertTrue(s.isFinishing());
		s = next(s, MySyllabusUi.class);
		assertEquals("数据结构\n教学楼A101", name(s, 7));

		// Row 1 of each export is the first period: the plain sheet holds the cell text, and the
		// detail sheet holds the course details.
		HSSFRow row = export(s, R.id.exportTextView1, "syllabus.xls", 1);
		assertEquals("1-2节", row.getCell(0).getStringCellValue());
		assertEquals("数据结构\n教学楼A101", row.getCell(1).getStringCellValue());
		row = export(s, R.id.exportTextView2, "syllabusDetail.xls", 1);
		assertEquals("1-2节", row.getCell(0).getStringCellValue());
		assertTrue(row.getCell(1).getStringCellValue().startsWith("课程：数据结构\n教师：刘老师"));
	}

	@Test
	public void withNeitherCacheNorNetworkTheExportMenuLeavesTheScreenAsItIs() {
		Context app = RuntimeEnvironment.getApplication();
		// No active network, and no cache from an earlier run.
		Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		MySyllabusUi s = open(MySyllabusUi.class, new Intent(app, MySyllabusUi.class).putExtra("userId", ME));
		assertEquals("网络不畅通，请开启您的手机网络", toast());
		Shadows.shadowOf(s).clickMenuItem(1);
		assertFalse(s.isFinishing());
	}
}
