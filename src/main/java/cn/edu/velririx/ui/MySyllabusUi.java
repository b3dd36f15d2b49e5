/*
 * Shows a timetable grid of course names, each cell paired by index with a details string. On
 * first open it fetches the syllabus over the network behind a loading dialog; saveSyllabus stores
 * both lists in a per-user preferences file as '#'-joined text, and later opens rebuild the grid
 * from that text with loadSyllabus. The refresh menu item wipes that cache and restarts the screen
 * so the next onCreate fetches again; the export item opens a popup when an SD card is present.
 */
package cn.edu.velririx.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.edu.velririx.R;
import cn.edu.velririx.bean.Syllabus;
import cn.edu.velririx.component.BaseHandler;
import cn.edu.velririx.component.LoadingDialog;
import cn.edu.velririx.component.ToastUtil;
import cn.edu.velririx.crypto.StringScrambler;
import cn.edu.velririx.exception.NetworkException;
import cn.edu.velririx.net.HttpUtil;
import cn.edu.velririx.net.NetworkUtil;
import cn.edu.velririx.util.FileUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MySyllabusUi extends Activity {
	GridView syllabusGrid;
	/**
	 * Each entry is a map with key "content" for the adapter; syllabusInfos holds the matching
	 * details string at the same index.
	 */
	List syllabusNames = new ArrayList();
	List syllabusInfos = new ArrayList();
	private String grade;
	private String userId;
	private String password;
	BaseHandler resultHandler;
	SimpleAdapter syllabusAdapter;
	LoadingDialog progressDialog;
	private SharedPreferences preferences;
	AlertDialog confirmDialog; 
	boolean isActive = true;
	PopupWindow exportPopup = null;	
	private View popupView;
	SimpleDateFormat dateFormat = new SimpleDateFormat("",
			Locale.CHINA);
	/**
	 * Static and shared by every instance; set in onCreate to the saved int plus 64 as decimal
	 * text.
	 */
	private static String encryptionKey;

	final void saveSyllabus() {
		// 保存syllabusName
		StringBuffer tmpString = new StringBuffer("");
		for (int i = 0; i < syllabusNames.size(); ++i) {
			String out = ((String) ((Map) syllabusNames.get(i))
					.get("content"));
			tmpString.append(out);
			tmpString.append("#");
		}
		// Cutting the last character drops the final '#', so each list needs at least one entry
		// when this runs.
		String finalString = tmpString.substring(0,
				tmpString.length() - 1);
		// Empty entries become " " so split keeps them; the loop is needed because one replaceAll
		// pass over "###" yields "# ##". Example: ["Math", "", "Art", ""] gives "Math##Art#", then
		// "Math# #Art#", then "Math# #Art# ", which splits back into four entries.
		while (finalString.indexOf("##") != -1) {
			finalString = finalString.replaceAll("##", "# #");
		}
		// String.split drops trailing empty strings, so without this space a trailing empty entry
		// would be lost on reload.
		if (finalString.charAt(finalString.length() - 1) == '#') {
			finalString += " ";
		}
		preferences.edit().putString("syllabusName", finalString).commit();

		// 保存syllabusInfo
		tmpString = new StringBuffer("");
		for (int i = 0; i < syllabusInfos.size(); ++i) {
			tmpString.append(syllabusInfos.get(i));
			tmpString.append("#");
		}
		finalString = tmpString.substring(0, tmpString.length() - 1);
		while (finalString.indexOf("##") != -1) {
			finalString = finalString.replaceAll("##", "# #");
		}
		if (finalString.charAt(finalString.length() - 1) == '#') {
			finalString += " ";
		}
		preferences.edit().putString("syllabusInfo", finalString)
				.commit();
	}

	/**
	 * Only called when syllabusName exists, and expects syllabusInfo to be saved with it, since
	 * both getString results are split directly; empty entries come back as " ".
	 */
	private void loadSyllabus() {
		syllabusNames.clear();
		syllabusInfos.clear();
		String[] syllabusNameStrings = preferences.getString(
				"syllabusName", null).split("#");
		if (syllabusNameStrings != null) {
			for (int i = 0; i < syllabusNameStrings.length; ++i) {
				Map tmpMap = new HashMap();
				tmpMap.put("content", syllabusNameStrings[i]);
				syllabusNames.add(tmpMap);
			}
		}
		String[] syllabusInfoStrings = preferences.getString(
				"syllabusInfo", null).split("#");
		if (syllabusInfoStrings != null) {
			for (int i = 0; i < syllabusInfoStrings.length; ++i) {
				syllabusInfos.add(syllabusInfoStrings[i]);
			}
		}
		// A new adapter is built on each load, bound to the refilled syllabusNames.
		syllabusAdapter = new SimpleAdapter(this, syllabusNames,
				R.layout.syllabus_item_ui, new String[] { "content" },
				new int[] { R.id.syllabus });
		syllabusGrid.setAdapter(syllabusAdapter);
	}

	public void fetchSyllabus() throws NetworkException{
		Map params=new HashMap();
		params.put("grade", grade);
		params.put("userId", StringScrambler.xorCipher(userId, encryptionKey));
		params.put("password", StringScrambler.xorCipher(password, encryptionKey));
		params.put("key", encryptionKey);
		List syllabus = (List) HttpUtil.postObject("http://203.0.113.10:8080/AppServer/GetSyllabus",params);
		// An empty syllabus is reported like a failed request, so the lists are never filled from
		// an empty reply.
		if (syllabus == null||syllabus.size()==0) {
			throw new NetworkException();
		}
		// Entries are appended, not replaced; onCreate only fetches when no cache was loaded, so
		// both lists are empty at that point.
		for (int i = 0; i < syllabus.size(); ++i) {
			this.syllabusInfos.add(((Syllabus) syllabus.get(i)).getContent());
			Map listItem = new HashMap();
			listItem.put("content", ((Syllabus) syllabus.get(i)).getName());
			this.syllabusNames.add(listItem);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.syllabus_ui);
		syllabusGrid = (GridView) this.findViewById(R.id.gridView2);
		encryptionKey=(64+this.getSharedPreferences("info", Activity.MODE_PRIVATE)
					.getInt("key", 0))+"";
		Intent i = getIntent();
		grade = i.getStringExtra("grade");
		userId = i.getStringExtra("userId");
		password = i.getStringExtra("password");
		// The cache file is named per user, so different accounts on one device keep separate
		// timetables.
		preferences = getSharedPreferences("syllabus" + userId,
				MODE_PRIVATE);
		if (preferences.getString("syllabusName", null) != null) {
			loadSyllabus();
		} else {
			// 如果网络没有畅通，提示用户打开网络
			if (!NetworkUtil.isNetworkAvailable(this)) {
				ToastUtil.show(this, "网络不畅通，请开启您的手机网络");
				// Returning here skips the listeners and popup setup, leaving exportPopup null;
				// onKeyDown and onOptionsItemSelected check for that.
				return;
			}
			progressDialog = new LoadingDialog(this, R.style.MyProgressDialog);
			progressDialog.show();
			progressDialog.setOnCancelListener(new SyllabusCancelListener(this));
			resultHandler = new SyllabusResultHandler(this);
			new LoadSyllabusThread(this).start();
		}
		// 设置GridView的item点击监听
		syllabusGrid.setOnItemClickListener(new SyllabusItemClickListener(this));
		// 设置长按监听
		syllabusGrid.setOnItemLongClickListener(new SyllabusItemLongClickListener(this));
		//设置弹出框
		this.popupView = LayoutInflater.from(this).inflate(R.layout.popup_ui, null);
		this.exportPopup = new PopupWindow(this.popupView, LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		this.exportPopup.setAnimationStyle(R.style.popupWindow);
		this.exportPopup.setOutsideTouchable(false);
		TextView exportBrief = (TextView) this.popupView.findViewById(R.id.exportTextView1);
		TextView exportDetail = (TextView) this.popupView.findViewById(R.id.exportTextView2);
		TextView exportClose = (TextView) this.popupView.findViewById(R.id.exportClose);
		exportBrief.setText("导出简洁版课程表");
		exportDetail.setText("导出详细版课程表");
		exportClose.setText("");
		exportBrief.setOnClickListener(new ExportBriefClickListener(this));
		exportDetail.setOnClickListener(new ExportDetailedClickListener(this));
		exportClose.setOnClickListener(new SyllabusExportCloseListener(this));
	}
	
	//触发Menu时调用
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuItem update = menu.add(0, 0, 0, "");
		update.setIcon(R.drawable.icon_menu_refresh);
		MenuItem export=menu.add(0, 1,1,"");
		export.setIcon(R.drawable.icon_menu_export);	
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result=true;
		if(keyCode==KeyEvent.KEYCODE_BACK){
			if(this.exportPopup!=null){
				if(this.exportPopup.isShowing()){
					this.exportPopup.dismiss();
				}else{
					result=super.onKeyDown(keyCode, event);
				}
			}else{
				result=super.onKeyDown(keyCode, event);
			}
		}else{
			result=super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		if (item.getItemId() == 0) {
			// Removing both keys makes the restarted activity find no cache and fetch again; it
			// gets the same grade, id and password, and this instance finishes.
			preferences.edit().remove("syllabusName").commit();
			preferences.edit().remove("syllabusInfo").commit();
			Intent intent=new Intent(this,MySyllabusUi.class);
			intent.putExtra("grade", grade);	
			intent.putExtra("userId", userId);	
			intent.putExtra("password", password);
			this.startActivity(intent);
			this.finish();
		}else{
			boolean sdCardExist=FileUtil.isSdCardMounted();
			if(!sdCardExist){
				ToastUtil.show(this,"SD卡不存在，请安装后重试");
			}else{
				// The popup is shown only if it exists, which is not the case when onCreate
				// returned early without a network.
				if(item.getItemId()==1&&this.exportPopup!=null){
					this.exportPopup.showAtLocation(this.popupView,Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);
				}
			}
		}
		return true;
	}
}
