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
	String pendingValue;
	LoadingDialog progressDialog;
	String userId, grade, password;
	EditText oldPasswordEdit, newPasswordEdit, confirmPasswordEdit;
	private Button confirmButton;
	SharedPreferences preferences;
	String keyString;
	BaseHandler resultHandler;
	int retryCount;
	// 修改密码
	public static int changePassword(String grade, String oldUserId,
			String oldPassword, String newPassword, String key)
			throws NetworkException {
		Map ht = new HashMap();
		ht.put("grade", grade);
		// 加密账号和密码
		ht.put("userId", StringScrambler.xorCipher(oldUserId, key));
		ht.put("oldPassword", StringScrambler.xorCipher(oldPassword, key));
		ht.put("newPassword", StringScrambler.xorCipher(newPassword, key));
		ht.put("key", key);
		String rtn = (String) HttpUtil.postObject("http://203.0.113.10:8080/AppServer/ChangePasswordForLetterNumber", ht);
		if (rtn == null) {
			throw new NetworkException("");
		}
		return Integer.valueOf(rtn.trim()).intValue();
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
