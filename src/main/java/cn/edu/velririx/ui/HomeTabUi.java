/*
 * Login tab that turns into a menu grid after login. onCreate checks the static isLoggedIn: if it
 * is set, it shows the menu. Otherwise it builds the login form, restores the grade, remembered
 * credentials and auto-login choice from the "info" preferences, and wires the listeners.
 * attemptLogin checks the input and the network, saves the checkbox choices (also mirrored into
 * SettingTabUi's boxes), then runs LoginTask with grade, student number and password. showMenuTab
 * swaps in the menu grid and starts a message poll thread. Many fields are static so that other
 * classes and later instances share them.
 */
package cn.edu.velririx.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import cn.edu.velririx.R;
import cn.edu.velririx.component.BaseHandler;
import cn.edu.velririx.component.LoadingDialog;
import cn.edu.velririx.component.MyNavigationView;
import cn.edu.velririx.component.ToastUtil;
import cn.edu.velririx.config.Constants;
import cn.edu.velririx.crypto.StringScrambler;
import cn.edu.velririx.database.DbManager;
import cn.edu.velririx.net.NetworkUtil;
import cn.edu.velririx.util.DateUtil;

import java.util.Map;

public class HomeTabUi extends Activity {

	/**
	 * Plain-text password as last entered or restored; static, so it outlives this instance.
	 */
	static public String password;
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	private LoginTask loginTask;
	EditText studentIdEdit;
	EditText passwordEdit;
	Spinner gradeSpinner;
	static public CheckBox rememberCheckBox;
	static public CheckBox autoLoginCheckBox;
	private static ArrayAdapter spinnerAdapter;
	static String studentNumber;
	/**
	 * Holds the spinner position minus 10, as saved under "index": position 2 is stored as -8, and
	 * -10 means position 0.
	 */
	int selectedIndex = -10;
	static String selectedGrade;
	private GridView menuGrid;
	static public MenuAdapter menuAdapter;
	Map loginUsers;
	public static int unreadCount;
	private Button loginButton;
	View loginView;
	int fetchedUnreadCount;
	/**
	 * Text of the stored int "key" plus 64: a stored 5 gives "69". The same derivation appears in
	 * MyInfoUi, so both read and write with the same key.
	 */
	static String encryptKey;
	public static boolean isLoggedIn = false;
	LoadingDialog loadingDialog;
	String[] menuNames = new String[] {
		"","","","","","",""
	};
	String[] gradeNames = DateUtil.getYearOptions();
	int[] menuIcons;
	
	BaseHandler unreadCountHandler;
	
	@SuppressWarnings("unchecked")
	final void showMenuTab(int unreadCount){
		HomeTabUi.unreadCount = unreadCount;
		View v = LayoutInflater.from(this).inflate(R.layout.menu_ui, null);
		setContentView(v);
		MyNavigationView titleView = (MyNavigationView)v.findViewById(R.id.tabtitle);
		titleView.setTitle("");
		menuGrid = (GridView)v.findViewById(R.id.myGridView);
		menuIcons = new int[]{R.drawable.myinfo, R.drawable.score, R.drawable.timetable, R.drawable.students,R.drawable.message,
								R.drawable.password,R.drawable.logout};
		if(Constants.theme == 1){
			menuIcons = new int[]{R.drawable.myinfo2, R.drawable.score2, R.drawable.timetable2, R.drawable.students2,R.drawable.message2,
					R.drawable.password2,R.drawable.logout2};
		}
		menuAdapter = new MenuAdapter(this, this);
		menuGrid.setAdapter(menuAdapter);
		menuGrid.setOnItemClickListener(new HomeTabMenuClickListener(this));
		// A new poll thread is started every time the menu is shown.
		new MessagePollThread(this).start();
	}
	
	/**
	 * Each put is committed on its own, so the three values are written one after another; callers
	 * pass id and password already scrambled.
	 */
	private void saveCredentials(String id, String pass, int index){
		prefsEditor.putString("userid", id).commit();
		prefsEditor.putString("password", pass).commit();
		prefsEditor.putInt("index", index).commit();
	}
	
	@SuppressWarnings("unchecked")
	final void attemptLogin(){
		studentNumber = studentIdEdit.getText().toString().trim();
		password = passwordEdit.getText().toString().trim();
		if(studentNumber.length() == 0 || password.length() == 0){
			ToastUtil.show(HomeTabUi.this, "学号或密码为空，请检查后重新登录");
		}
		else{
			if(!NetworkUtil.isNetworkAvailable(HomeTabUi.this))
				ToastUtil.show(HomeTabUi.this, "网络不畅通，请开启您的手机网络");
			else{
				if(rememberCheckBox.isChecked()){
					studentNumber = studentIdEdit.getText().toString().trim();
					password = passwordEdit.getText().toString().trim();
					// Only scrambled forms are stored. onCreate decodes them by calling xorCipher
					// again with encryptKey, so changing the key or the cipher leaves saved
					// credentials unreadable.
					String eid = StringScrambler.xorCipher(studentNumber, encryptKey);
					String epwd = StringScrambler.xorCipher(password, encryptKey);
					prefsEditor.putBoolean("rememberpassword", true).commit();
					// The settings tab's checkbox is null until that tab has been built, so the
					// mirror update is skipped then.
					if(SettingTabUi.rememberPasswordBox != null)
						SettingTabUi.rememberPasswordBox.setChecked(true);
					saveCredentials(eid, epwd, selectedIndex);
				}
				else{
					prefsEditor.putBoolean("rememberpassword", false).commit();
					if(SettingTabUi.rememberPasswordBox != null)
						SettingTabUi.rememberPasswordBox.setChecked(false);
				}
				if(autoLoginCheckBox.isChecked()){
					prefsEditor.putBoolean("autologin", true).commit();
					if(SettingTabUi.autoLoginBox != null)
						SettingTabUi.autoLoginBox.setChecked(true);
				}
				else {
					prefsEditor.putBoolean("autologin", false).commit();
					if(SettingTabUi.autoLoginBox != null)
						SettingTabUi.autoLoginBox.setChecked(false);
				}
				loginTask = new LoginTask(HomeTabUi.this);
				// Arguments go in the order grade, student number, password.
				loginTask.execute(selectedGrade, studentNumber, password);
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		// isLoggedIn is static, so a recreated instance goes straight to the menu.
		// fetchedUnreadCount is an instance field, so on a new instance it is still 0 here.
		if(isLoggedIn)
			showMenuTab(fetchedUnreadCount);
		else{
			loginView = LayoutInflater.from(this).inflate(R.layout.login_ui, null);
			setContentView(loginView);	
			loadingDialog = new LoadingDialog(this, R.style.MyProgressDialog);
			gradeSpinner = (Spinner)loginView.findViewById(R.id.spinner1);
			studentIdEdit = (EditText)loginView.findViewById(R.id.editText1);
			passwordEdit = (EditText)loginView.findViewById(R.id.editText2);
			passwordEdit.setHint("查成绩的密码");
			loginButton = (Button)loginView.findViewById(R.id.button1);
			rememberCheckBox = (CheckBox)loginView.findViewById(R.id.checkBox1);
			autoLoginCheckBox = (CheckBox)loginView.findViewById(R.id.checkBox2);
			// Default position, overridden below when a saved index exists.
			gradeSpinner.setSelection(1);
			MyNavigationView titleView = (MyNavigationView)loginView.findViewById(R.id.tabtitle);
			titleView.setTitle("");
			spinnerAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, gradeNames);
			
			spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			gradeSpinner.setAdapter(spinnerAdapter);
			prefs = getSharedPreferences("info", MODE_PRIVATE);
			prefsEditor = prefs.edit();
			encryptKey = String.valueOf(prefs.getInt("key",0) + 64);
			// the stored index is offset by -10 from the spinner position
			if(prefs.getInt("index", -11) != -11){
				selectedIndex = prefs.getInt("index", -11);
				gradeSpinner.setSelection(selectedIndex + 10, true);
				selectedGrade = gradeNames[selectedIndex + 10];
			}
			// The restored text is set before the text watcher is attached at the end, so filling
			// the fields does not fire AccountTextWatcher.
			if(prefs.getBoolean("rememberpassword", false)){
				rememberCheckBox.setChecked(true);
				password = StringScrambler.xorCipher(prefs.getString("password",""), encryptKey);
				passwordEdit.setText(password);
				studentNumber = StringScrambler.xorCipher(prefs.getString("userid",""), encryptKey);
				studentIdEdit.setText(studentNumber);
			}
			if(prefs.getBoolean("autologin", false)){
				autoLoginCheckBox.setChecked(true);
				// Auto-login runs after the fields are filled, because attemptLogin reads them; it
				// runs before the button and focus listeners are attached.
				attemptLogin();
			}
			
			DbManager db = new DbManager(HomeTabUi.this);
			// The helper is closed as soon as the saved users are read into loginUsers.
			loginUsers = db.loadLoginUsers(encryptKey);
			db.close();
			
			AccountTextWatcher watcher = new AccountTextWatcher(HomeTabUi.this);
			studentIdEdit.addTextChangedListener(watcher);
			studentIdEdit.setHint("注意学号位数");
			studentIdEdit.setOnFocusChangeListener(new AccountFocusListener(this));
			passwordEdit.setOnFocusChangeListener(new PasswordFocusListener(this));
			gradeSpinner.setOnItemSelectedListener(new GradeSpinnerListener(this));
			loginButton.setOnClickListener(new HomeTabLoginClickListener(HomeTabUi.this));
		}
		// Assigned on both paths; on the logged-in path this comes after showMenuTab has already
		// started the poll thread.
		unreadCountHandler = new HomeTabHandler(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Key events go to the parent activity; when this tab is embedded by MainUi, that parent's
		// back-key handling applies.
		return getParent().onKeyDown(keyCode, event);
	}
	
}
