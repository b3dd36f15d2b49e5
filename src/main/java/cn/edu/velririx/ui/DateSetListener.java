/*
 * Turns the date picked in the dialog into zero-padded year-month-day text and writes it into the
 * date field of the search screen that owns the opening DatePickButtonListener.
 */
package cn.edu.velririx.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 日期被选择后触发的处理
 * 
 */
class DateSetListener implements DatePickerDialog.OnDateSetListener {

	final DatePickButtonListener owner;

	DateSetListener(DatePickButtonListener owner) {
		this.owner = owner;
	}

	@Override
	public void onDateSet(DatePicker datePicker, int dateYear, int dateMonth, int dateDay) {
		// 月份是从0开始的要进行加1
		int month = dateMonth + 1;
		// For month index 2 and day 5 the text ends in "-03-05": the month becomes 3 and both
		// parts are padded to two digits.
		String date = dateYear + "";
		date += "-";
		// 月份和日期小于10时添加0
		date += (month) < 10 ? "0" + month : month;
		date += "-";
		date += (dateDay) < 10 ? "0" + dateDay : dateDay;
		// 显示所选的日期
		owner.searchUi.dateInput.setText(date);
	}
}
