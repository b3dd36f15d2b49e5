/*
 * Opens a date picker on the search screen when its button is tapped. The year, month and day
 * given at construction preset the picker, and the chosen date goes to a DateSetListener, which
 * writes it into the screen's date field.
 */
package cn.edu.velririx.ui;

import android.app.DatePickerDialog;
import android.view.View;

class DatePickButtonListener implements View.OnClickListener {

	final PresidentMailBoxSearchUi searchUi;
	private final int year;
	private final int month;
	/**
	 * Passed unchanged to DatePickerDialog, which counts months from 0.
	 */
	private final int day;

	DatePickButtonListener(PresidentMailBoxSearchUi searchUi, int year, int month, int day) {
		this.searchUi = searchUi;
		this.year = year;
		this.month = month;
		this.day = day;
	}

	/**
	 * A new dialog is built on every tap, so it always opens at the constructor's date, not at the
	 * last one picked.
	 */
	public void onClick(View v) {
		// 监听日期被选择时的事件
		DatePickerDialog.OnDateSetListener dateListener = new DateSetListener(this);
		// 弹出日期选择对话框
		new DatePickerDialog(searchUi, dateListener, year, month, day).show();
	}
}
