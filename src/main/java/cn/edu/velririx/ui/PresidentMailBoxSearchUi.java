/*
 * Shows the search form for the president's mailbox, with name, id and date fields. Tapping the
 * date field opens a date picker through DatePickButtonListener, set to today's date. The search
 * button is handled by MailBoxSearchSubmitListener, which receives this activity.
 */
package cn.edu.velririx.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import cn.edu.velririx.R;

import java.util.Calendar;

/**
 * 校长信箱搜索界面
 */
public class PresidentMailBoxSearchUi extends Activity {
	private Button searchButton;
	String savedName;
	String savedId;
	String savedDate;
	EditText nameInput;
	EditText idInput;
	EditText dateInput;
	
	/**
	 * 显示查询框
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.president_mailbox_search_ui);
		searchButton=(Button)this.findViewById(R.id.mailboxbutton1);
		nameInput=(EditText)this.findViewById(R.id.mailboxeditText1);
		idInput=(EditText)this.findViewById(R.id.mailboxeditText2);
		dateInput=(EditText)this.findViewById(R.id.mailboxeditText3);
		Calendar calendar=Calendar.getInstance();
		final int year=calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, so January is 0. The value goes to the picker listener
		// unchanged.
		final int month=calendar.get(Calendar.MONTH);
		final int day=calendar.get(Calendar.DAY_OF_MONTH);
		// A click listener is used instead of typing, so tapping the field opens the picker.
		dateInput.setOnClickListener(new DatePickButtonListener(this, year, month, day));
		searchButton.setOnClickListener(new MailBoxSearchSubmitListener(this));		
	}
	
}
