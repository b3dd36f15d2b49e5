/*
 * Lets a user change their password. onCreate reads grade, user id and password from the Intent,
 * derives the key string from saved preferences, and hands the edit boxes, loading dialog and
 * PasswordResultHandler to ConfirmPasswordClickListener. changePassword posts the request with the
 * id and both passwords ciphered with that key and returns the server's numeric result code.
 */
package cn.edu.velririx.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import cn.edu.velririx.R;
import cn.edu.velririx.component.BaseHandler;
import cn.edu.velririx.component.LoadingDialog;
import cn.edu.velririx.crypto.StringScrambler;
import cn.edu.velririx.exception.NetworkException;
import cn.edu.velririx.net.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class MyPasswordUi extends Activity {
	String newPassword;
	LoadingDialog progressDialog;
	String userId, grade, password;
	EditText oldPasswordEdit, newPasswordEdit, confirmPasswordEdit;
	private Button confirmButton;
	SharedPreferences preferences;
	String keyString;
	BaseHandler resultHandler;
	int changeResult;
	// 修改密码
	public static int changePassword(String grade, String oldUserId,
			String oldPassword, String newPassword, String key)
			throws NetworkException {
		Map params = new HashMap();
		params.put("grade", grade);
		// 加密账号和密码
		params.put("userId", StringScrambler.xorCipher(oldUserId, key));
		params.put("oldPassword", StringScrambler.xorCipher(oldPassword, key));
		params.put("newPassword", StringScrambler.xorCipher(newPassword, key));
		params.put("key", key);
		String result = (String) HttpUtil.postObject("http://203.0.113.10:8080/AppServer/ChangePasswordForLetterNumber", params);
		if (result == null) {
			throw new NetworkException("");
		}
		// The reply is trimmed before parsing, so a trailing newline is tolerated; a non-numeric
		// reply makes Integer.valueOf throw NumberFormatException.
		return Integer.valueOf(result.trim()).intValue();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.password_ui);
		Intent intent = getIntent();
		grade = intent.getStringExtra("grade");
		userId = intent.getStringExtra("userId");
		password = intent.getStringExtra("password");
		// 读取设定的密钥
		preferences = getSharedPreferences("info", MODE_PRIVATE);
		// The saved int plus 64, written as decimal text; e.g. a stored 5 gives "69".
		keyString = (64 + preferences.getInt("key", 0)) + "";
		oldPasswordEdit = (EditText) this.findViewById(R.id.editText0);
		newPasswordEdit = (EditText) this.findViewById(R.id.editText1);
		confirmPasswordEdit = (EditText) this.findViewById(R.id.editText2);
		confirmButton = (Button) this.findViewById(R.id.button1);
		progressDialog = new LoadingDialog(this, R.style.MyProgressDialog);
		resultHandler = new PasswordResultHandler(this);
		confirmButton.setOnClickListener(new ConfirmPasswordClickListener(this));
	}
}
