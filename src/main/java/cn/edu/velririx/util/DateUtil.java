/*
 * Date helpers built on one instant captured at construction, so every instance method reports
 * that moment rather than the time of the call. Input dates are parsed as yyyy-MM-dd by one shared
 * formatter.
 */
package cn.edu.velririx.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期操作工具类
 */
public class DateUtil {
	private long currentTime;
	private static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",
			Locale.CHINA);

	public DateUtil() {
		currentTime = System.currentTimeMillis();
	}

	private long parseTime(String strDate) {
		// Returned unchanged when strDate fails to parse, after the stack trace is printed.
		long time = -8 * 3600 * 1000;
		try {
			Date date = format.parse(strDate);
			time = date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}

	public String formatToday() {
		return format.format(currentTime);
	}

	/**
	 * 获得当前学年可选项，确定起始年为1997
	 */
	public static String[] getYearOptions() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.CHINA);
		// The year is taken after moving the current time back by a fixed offset. A year of 2000
		// then gives [2000, 1999, 1998, 1997].
		Integer year = Integer.valueOf(format.format(System.currentTimeMillis()
				- Long.valueOf("19872000000")));
		String[] years = new String[year - 1997 + 1];
		for (int i = year; i >= 1997; i--) {
			years[year - i] = i + "";
		}
		return years;
	}

	public String getWeekOfSemester(String strDate) {
		// The long divisions truncate to whole hours before /24.0. So 250 hours gives 10.42 days,
		// ceil makes 11, and 11/7+1 gives 第2周. A date after now gets a '-'.
		double dayCount = (currentTime - parseTime(strDate)) / 3600 / 1000 / 24.0;
		String sign = "";
		if (dayCount < 0) {
			dayCount = -dayCount;
			sign = "-";
		}
		dayCount = Math.ceil(dayCount);
		int week = (int) dayCount;
		if (week % 7 == 0) {
			return "第" + sign + week / 7 + "周";
		} else {
			return "第" + sign + (week / 7 + 1) + "周";
		}
	}

	public String formatChineseDate() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日",
				Locale.CHINA);
		return simpleDateFormat.format(currentTime);
	}

	/**
	 * 获得当天农历日期
	 */
	public String getLunarDate() {
		return new ChineseCalendar(currentTime).toString();
	}

	public String getWeekdayName() {
		// Counts whole days since a fixed reference date that the switch treats as a Monday, so 9
		// days later gives 9 % 7 = 2, 星期三.
		int day = (int) ((currentTime - parseTime("2013-08-26")) / 3600 / 1000 / 24);
		String weekdayName = "";
		switch (day % 7) {
		case 0:
			weekdayName = "星期一";
			break;
		case 1:
			weekdayName = "星期二";
			break;
		case 2:
			weekdayName = "星期三";
			break;
		case 3:
			weekdayName = "星期四";
			break;
		case 4:
			weekdayName = "星期五";
			break;
		case 5:
			weekdayName = "星期六";
			break;
		case 6:
			weekdayName = "星期日";
			break;
		}
		return weekdayName;
	}
}
