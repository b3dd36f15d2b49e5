/*
 * Opens the tools tab's screens from MainUi's grid, which is tab 2, and checks each against the
 * local backend's data or against shadowed Android services. Preferences written through app()
 * feed XiaoLiUi's week count, and the date strings come from day(). The map test swaps in a
 * Geocoder shadow and sets a last known GPS fix, then reads the map controller's fields by
 * reflection. The phone-book test changes the telephony phone type to switch from calling to
 * copying a number.
 */
package cn.edu.velririx.ui;

import static org.junit.Assert.*;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.TelephonyManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import cn.edu.velririx.R;

import static org.robolectric.Shadows.shadowOf;

public class ToolsTest extends TabCase {

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	@Test
	public void blackListShowsTheServedAddressesWithTheirTimes() {
		startMain();
		// Item 1 of the tools grid opens the blacklist.
		BlackListUi ui = open(BlackListUi.class, tap(2, 1));
		assertEquals(3, ui.listView.getAdapter().getCount());
		Map first = (Map) ui.listView.getAdapter().getItem(0);
		assertEquals("10.10.23.45", first.get(""));
		assertEquals("2013-11-01 08:00 ~ 2013-11-08 08:00", first.get("time"));
	}

	/**
	 * Gives the date a whole number of days from now, in yyyy-MM-dd form; for example day(-6) is
	 * six days ago and day(2) is two days ahead.
	 */
	static String day(long offsetDays) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(System.currentTimeMillis() + offsetDays * 86400000L);
	}

	@Test
	public void calendarShowsWeekTodayAndLunarDateAndMenuRefreshShowsAndKeepsTheServedText() {
		startMain();
		XiaoLiUi ui = open(XiaoLiUi.class, tap(2, 2));
		// The version line is today's date, two spaces, then the lunar month and day, with an
		// optional leap marker.
		assertTrue(ui.versionText.getText().toString().matches(day(0) + "  农历闰?\\S+月\\S+"));
		// Menu item 1 refreshes from the backend and stores both the semester start and the
		// notice, so a fresh screen shows the same week.
		shadowOf(ui).clickMenuItem(1);
		settle();
		assertEquals("刷新成功", toast());
		assertEquals("本学期安排如下: ①2月15-16日注册报到,2月17号正式开学,2014年7月5日开始放暑假 ②本学期共20周,复习考试2周,机动2周 ③4月16-18日校运动会",
				ui.noticeText.getText().toString().replace("\n", ""));
		assertEquals("2014-02-17", ui.preferences.getString("time", null));
		assertEquals(ui.noticeText.getText().toString(), ui.preferences.getString("xiaoli", null));
		assertEquals(ui.timeText.getText().toString(), open(XiaoLiUi.class, new Intent(ui, XiaoLiUi.class)).timeText.getText().toString());
	}

	@Test
	public void weekOfSemesterCountsFromTheStartDateOnBothSides() {
		// DateUtil counts whole hours, so these hold at any time of day (6-7 days after the start is week 1, 13-14 week 2)
		String[] starts = { day(-6), day(-13), day(-20), day(2), day(9) };
		String[] weeks = { "第1周", "第2周", "第3周", "第-1周", "第-2周" };
		for (int i = 0; i < starts.length; i++) {
			// commit writes the start date before each new screen reads it.
			app().getSharedPreferences("info", 0).edit().putString("time", starts[i]).commit();
			assertEquals(starts[i], weeks[i], open(XiaoLiUi.class, new Intent(app(), XiaoLiUi.class)).timeText.getText().toString());
		}
	}

	@Implements(Geocoder.class)
	public static class HostGeocoder {
		@Implementation
		protected static boolean isPresent() {
			return true;
		}

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int max) {
			Address a = new Address(Locale.CHINA);
			a.setAddressLine(0, "郑州市高新区科学大道100号");
			return Collections.singletonList(a);
		}
	}

	/**
	 * Returns the controller's centre as microdegrees, latitude first, read through reflection.
	 */
	static int[] centre(MapUi ui) {
		Object c = ui.mapView.getController();
		return new int[] { (Integer) ReflectionHelpers.getField(c, "latitudeE6"), (Integer) ReflectionHelpers.getField(c, "longitudeE6") };
	}

	@Test
	@Config(shadows = HostGeocoder.class)
	public void mapOpensOnCampusAndTheFixMovesTitleAndOverlayAndTheMenuWorks() {
		// Grants location access and sets a last known GPS fix. In microdegrees the fix is
		// 34810100, 113530200.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(34.8101);
		fix.setLongitude(113.5302);
		fix.setAccuracy(25);
		shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		startMain();
		Intent i = tap(2, 3);
		// Only created, so the title and centre can be checked before the fix is handled.
		org.robolectric.android.controller.ActivityController<MapUi> c = org.robolectric.Robolectric.buildActivity(MapUi.class, i).create();
		MapUi ui = c.get();
		assertEquals("正在搜索你的位置..", title(ui.navigationView));
		// Before any fix, the map is centred on the campus point 34823831, 113541912.
		assertArrayEquals(new int[] { 34823831, 113541912 }, centre(ui));
		c.start().resume().visible();
		settle();
		assertEquals("郑州市高新区科学大道100号", title(ui.navigationView));
		assertEquals(34.8101, ui.locationData.latitude, 1e-9);
		assertEquals(113.5302, ui.locationData.longitude, 1e-9);
		assertEquals(34810100, ui.centerPoint.getLatitudeE6());
		assertSame(ui.locationData, ReflectionHelpers.getField(ui.locationOverlay, "data"));
		// The fix moves the overlay and the title but not the centre; menu item 1 moves the centre
		// to the fix.
		assertArrayEquals(new int[] { 34823831, 113541912 }, centre(ui));
		shadowOf(ui).clickMenuItem(1);
		assertArrayEquals(new int[] { 34810100, 113530200 }, centre(ui));
		// Item 2 goes back to the campus and turns satellite view on, item 3 turns it off, and
		// item 4 closes the map.
		shadowOf(ui).clickMenuItem(2);
		assertArrayEquals(new int[] { 34823831, 113541912 }, centre(ui));
		assertEquals(true, ReflectionHelpers.getField(ui.mapView, "satellite"));
		shadowOf(ui).clickMenuItem(3);
		assertEquals(false, ReflectionHelpers.getField(ui.mapView, "satellite"));
		shadowOf(ui).clickMenuItem(4);
		assertTrue(ui.isFinishing());
	}

	@Test
	public void mailboxFormChecksStopAtTheHiddenPatternsAndTheLetterListShowsFiltersAndOneLetter() throws Exception {
		startMain();
		PresidentMailBoxSearchUi form = open(PresidentMailBoxSearchUi.class, tap(2, 4));
		form.findViewById(R.id.mailboxbutton1).performClick();
		assertEquals("请至少填写一个", toast());
		form.dateInput.performClick();
		DatePickerDialog picker = (DatePickerDialog) dialog();
		// DatePicker months count from 0, so month 10 is November, which the field shows as
		// "2013-11-03".
		picker.updateDate(2013, 10, 3);
		press(DatePickerDialog.BUTTON_POSITIVE);
		assertEquals("2013-11-03", form.dateInput.getText().toString());
		form.findViewById(R.id.mailboxbutton1).performClick();
		assertEquals("日期格式错误", toast());
		form.dateInput.setText("");
		form.nameInput.setText("张三");
		form.findViewById(R.id.mailboxbutton1).performClick();
		assertEquals("", toast());
		// With only a name filled in, the name is kept and no list screen is started.
		assertEquals("张三", form.savedName);
		assertEquals("", form.savedId);
		assertNull(next());

		// Each row is a name and a date query, and found holds how many letters each query
		// returns; the last query finds none, so it leaves the empty view showing.
		String[][] extras = { { "张三", "" }, { "", "2013-11-03" }, { "李", "2013-11-05" } };
		int[] found = { 2, 2, 0 };
		PresidentMailBoxUi list = null;
		for (int q = 0; q < 3; q++) {
			// The name extra is URL-encoded before it is put on the intent.
			Intent i = new Intent(form, PresidentMailBoxUi.class).putExtra("", "")
					.putExtra("name", URLEncoder.encode(extras[q][0], "UTF-8")).putExtra("date", extras[q][1]);
			list = open(PresidentMailBoxUi.class, i);
			assertEquals(found[q], list.titleMaps.size());
			if (q == 0) {
				assertEquals("关于宿舍热水供应的问题", ((Map) list.mailboxListView.getAdapter().getItem(1)).get("content"));
				click(list.mailboxListView, 0);
				assertTrue(shadowOf((AlertDialog) dialog()).getMessage().toString().contains("期末复习期间图书馆座位紧张"));
			}
		}
		TextView empty = (TextView) list.findViewById(R.id.mailboxempty);
		assertEquals("没有符合要求的信件", empty.getText().toString());
		// Tapping the empty view goes back to the search form and closes the list.
		empty.performClick();
		assertEquals(PresidentMailBoxSearchUi.class.getName(), next().getComponent().getClassName());
		assertTrue(list.isFinishing());
	}

	@Test
	public void phoneBookFromRawOffersTheCallOrCopiesWhereNoPhone() {
		startMain();
		Intent i = tap(2, 6);
		ContactZzuUi ui = open(ContactZzuUi.class, i);
		ExpandableListView view = (ExpandableListView) ui.findViewById(R.id.expandableListView1);
		// There are 5 groups, and the last group has 11 numbers.
		assertEquals(5, view.getExpandableListAdapter().getGroupCount());
		assertEquals(11, view.getExpandableListAdapter().getChildrenCount(4));
		view.expandGroup(4);
		// Groups 0 to 4 take positions 0 to 4, so after group 4 is expanded, position 5 is its
		// first child and position 6 its second.
		view.performItemClick(null, 5, 0);
		assertEquals("校长办公室(67781001)", shadowOf((AlertDialog) dialog()).getMessage());
		press(AlertDialog.BUTTON_POSITIVE);
		Intent call = next();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The Zhengzhou area code is added in front: 67781001 becomes tel:037167781001.
		assertEquals("tel:037167781001", call.getDataString());

		// Without a phone type the device cannot call, so tapping an entry copies its number
		// instead.
		shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setPhoneType(TelephonyManager.PHONE_TYPE_NONE);
		ui = open(ContactZzuUi.class, i);
		view = (ExpandableListView) ui.findViewById(R.id.expandableListView1);
		view.expandGroup(4);
		view.performItemClick(null, 6, 0);
		assertEquals("已经复制电话号码到剪切板", toast());
		assertEquals("67781012", ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
	}
}
