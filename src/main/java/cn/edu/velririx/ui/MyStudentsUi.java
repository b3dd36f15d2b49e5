/*
 * Searches students by keyword and lists them. onCreate reuses the book_ui layout, blanks its
 * title and hint, binds studentAdapter to resultRows and attaches the search-button and item-click
 * listeners, passing them this activity. searchStudents sends the URL-encoded keyword with the
 * user id, keeps the returned Student list in students and rebuilds resultRows from it.
 */
package cn.edu.velririx.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import cn.edu.velririx.R;
import cn.edu.velririx.bean.Student;
import cn.edu.velririx.component.BaseHandler;
import cn.edu.velririx.component.LoadingDialog;
import cn.edu.velririx.component.MyNavigationView;
import cn.edu.velririx.exception.NetworkException;
import cn.edu.velririx.net.HttpUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyStudentsUi extends Activity {
	private ListView resultListView;
	private Button searchButton;
	EditText searchEdit;
	/**
	 * students holds the latest Student objects in the same order as resultRows, so a row position
	 * also indexes its Student.
	 */
	private List students = new ArrayList();
	String selectedGrade;
	String userId;
	LoadingDialog progressDialog;
	BaseHandler resultHandler;
	SimpleAdapter studentAdapter;
	List resultRows = new ArrayList();
	boolean isActive = true;
	private MyNavigationView navigationView;

	//搜索学生
	final void searchStudents(String key)throws NetworkException,	UnsupportedEncodingException {
		// The keyword is URL-encoded as UTF-8 so spaces and non-ASCII characters survive the query
		// string; e.g. a space becomes "+".
		Object result = HttpUtil.getObject("http://203.0.113.10:8080/AppServer/GetStudentsAndLog?user_id="+this.userId+"&search="+URLEncoder.encode(key,"UTF-8"));
		// A null reply throws before students or resultRows change, so the previous results stay
		// in place.
		if (result == null) {
			throw new NetworkException();
		} else {
			this.students = (List)result;
		}
		// Cleared in place because studentAdapter holds this list; the adapter still has to be
		// notified before the list view redraws.
		this.resultRows.clear();
		for (int i = 0; i < this.students.size(); ++i) {
			Student s = (Student) this.students.get(i);
			// Only grade, name, major and department are bound to the item view; the id entry is
			// kept in the map but not shown.
			Map row=new HashMap();
			row.put("grade", s.getGrade());
			row.put("", s.getId());
			row.put("name", s.getName());
			row.put("major", s.getMajor());
			row.put("department", s.getDepartment());
			resultRows.add(row);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.book_ui);
		Intent i = getIntent();
		userId = i.getStringExtra("userId");
		resultListView = (ListView) this.findViewById(R.id.searchListView1);
		searchButton = (Button) this.findViewById(R.id.searchButton1);
		searchEdit = (EditText) this.findViewById(R.id.searchEditText1);
		searchEdit.setHint("");
		this.navigationView=(MyNavigationView)findViewById(R.id.bookNavigationView);
		this.navigationView.setTitle("");
		((LinearLayout)findViewById(R.id.searchLinearLayout)).setBackgroundColor(getResources().getColor(R.color.white));
		// 给ListView赋SimpleAdapter
		studentAdapter = new SimpleAdapter(this, resultRows,
				R.layout.student_item_ui, new String[] { "grade", "name",
						"major", "department" }, new int[] {
						R.id.student_grade, R.id.student_name,
						R.id.student_major, R.id.student_department });
		resultListView.setAdapter(studentAdapter);
		progressDialog = new LoadingDialog(this, R.style.MyProgressDialog);
		progressDialog.setOnCancelListener(new StudentsCancelListener(this));
		resultHandler = new StudentsResultHandler(this);

		searchButton.setOnClickListener(new SearchClickListener(this));
		resultListView.setOnItemClickListener(new StudentItemClickListener(this));
	}
}
