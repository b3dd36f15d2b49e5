/*
 * Shows a student's scores one semester at a time in a five-column grid, switched by horizontal
 * swipes. onCreate starts LoadScoresThread behind a loading dialog; loadScores posts ciphered
 * credentials and turns each semester's Score objects into row maps in sessions, with its summary
 * at the same index in summaries. refreshView binds or refreshes the grid over rows, which
 * replaceRows refills from one semester's list. The options menu opens an export popup once an SD
 * card is found, and Back closes that popup first.
 */
package cn.edu.velririx.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.edu.velririx.R;
import cn.edu.velririx.bean.Score;
import cn.edu.velririx.bean.SessionScore;
import cn.edu.velririx.component.BaseHandler;
import cn.edu.velririx.component.LoadingDialog;
import cn.edu.velririx.component.MyNavigationView;
import cn.edu.velririx.component.ToastUtil;
import cn.edu.velririx.crypto.StringScrambler;
import cn.edu.velririx.exception.NetworkException;
import cn.edu.velririx.net.HttpUtil;
import cn.edu.velririx.util.FileUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MyScoreUi extends Activity {
	SimpleDateFormat dateFormat = new SimpleDateFormat("",
			Locale.CHINA);
	/**
	 * One list of row maps per semester, in server order; summaries uses the same indexes.
	 */
	List sessions = new ArrayList();
	private List rows = new ArrayList();
	GridView scoreGridView;
	private SimpleAdapter adapter;
	private String grade;
	private String userId;
	private String password;
	private Map scoreRow;
	private MyNavigationView navigationView;
	LoadingDialog progressDialog;
	BaseHandler resultHandler;
	/**
	 * currentSession is a 1-based semester number running up to totalSessions; loadScores starts
	 * it at the last one.
	 */
	int currentSession;
	List summaries = new ArrayList();
	int totalSessions;
	boolean isActive = true;
	boolean touchEnabled = true;
	private View popupView;
	private int touchDownX;
	private int touchX;
	PopupWindow exportPopup = null;
	private static String encryptionKey;
	private List semesterScores;

	final void replaceRows(List sessionRows) {
		// Cleared and refilled in place because the adapter keeps a reference to rows; assigning a
		// new list would leave the grid showing the old data.
		rows.clear();
		for (int i = 0; i < sessionRows.size(); ++i) {
			Map row = (Map) sessionRows.get(i);
			rows.add(row);
		}
	}

	// 给GridView提供数据
	public void refreshView() {
		// The first call creates and binds the adapter; later calls only notify it, so rows must
		// already hold the semester to show.
		if (adapter == null) {
			adapter = new SimpleAdapter(this, rows, R.layout.score_cell_ui,
					new String[] { "content0", "content1", "content2",
							"content3", "content4" },
					new int[] { R.id.tableCell0, R.id.tableCell1,
							R.id.tableCell2, R.id.tableCell3, R.id.tableCell4 });
			scoreGridView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
			navigationView.requestFocus();
		}
		// Semester number N reads summaries index totalSessions minus N; e.g. with 4 semesters, N
		// = 4 reads index 0 and N = 1 reads index 3.
		navigationView.setTitle("" + currentSession + "" + summaries.get(totalSessions
						-  currentSession));
	}

	// 查询成绩
	public void loadScores() throws NetworkException {
		Map table = new HashMap();
		table.put("grade", grade);
		// 用密钥加密账号和密码
		table.put("userId", StringScrambler.xorCipher(userId, encryptionKey));
		table.put("password", StringScrambler.xorCipher(password, encryptionKey));
		table.put("key", encryptionKey);
		List list = (List) HttpUtil.postObject("http://203.0.113.10:8080/AppServer/GetMyScore", table);

		if (list == null) {
			throw new NetworkException();
		}
		// currentSession and totalSessions both start at the semester count, so the first title
		// reads summaries index 0.
		currentSession = list.size();
		totalSessions = currentSession;
		for (int i = 0; i < list.size(); ++i) {
			// 把第i个学期的成绩放到这个集合中
			semesterScores = new ArrayList();
			List scores = ((SessionScore) list.get(i)).getList();
			//循环遍历该学期的每门成绩
			for (int j = 0; j < scores.size(); ++j) {
				scoreRow = new HashMap();
				Score s = (Score) scores.get(j);
				scoreRow.put("content0", s.getName());
				scoreRow.put("content1", s.getType());
				scoreRow.put("content2", s.getCredit());
				scoreRow.put("content3", s.getScore());
				scoreRow.put("content4", s.getGpa());
				// 把scoreRow添加到semesterScores中
				semesterScores.add(scoreRow);
			}
			// 把semesterScores放到sessions中
			sessions.add(semesterScores);
			// Adding the summary in the same pass keeps summaries aligned with sessions by index.
			this.summaries.add(((SessionScore) list.get(i)).getSummary());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.score_ui);

		navigationView = (MyNavigationView) this
				.findViewById(R.id.myScoreNavigationView);
		scoreGridView = (GridView) this.findViewById(R.id.scoreGridView);
		// 使点击GridView后的背景色为透明色
		scoreGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// Static, so shared by every instance of this screen; the value is the saved int plus 64
		// as decimal text.
		encryptionKey=(64+this.getSharedPreferences("info", Activity.MODE_PRIVATE)
					.getInt("key", 0))+"";
		
		// 获取输入的信息
		Intent i = getIntent();
		grade = i.getStringExtra("grade");
		userId = i.getStringExtra("userId");
		password = i.getStringExtra("password");
		progressDialog = new LoadingDialog(this, R.style.MyProgressDialog);
		progressDialog.show();
		progressDialog.setOnCancelListener(new ScoreCancelListener(this));
		resultHandler = new ScoreResultHandler(this);
		new LoadScoresThread(this).start();
		// 设置手指滑动监听
		this.scoreGridView.setOnTouchListener(new ScoreTouchListener(this));
		this.popupView = LayoutInflater.from(this).inflate(R.layout.popup_ui, null);
		this.exportPopup = new PopupWindow(this.popupView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		this.exportPopup.setAnimationStyle(R.style.popupWindow);
		this.exportPopup.setOutsideTouchable(false);
		TextView exportCurrent = (TextView) this.popupView.findViewById(R.id.exportTextView1);
		TextView exportAll = (TextView) this.popupView.findViewById(R.id.exportTextView2);
		TextView exportClose = (TextView) this.popupView.findViewById(R.id.exportClose);
		exportCurrent.setText("导出当前成绩");
		exportAll.setText("导出全部成绩");
		exportClose.setText("");
		exportCurrent.setOnClickListener(new ExportCurrentClickListener(this));
		exportAll.setOnClickListener(new ExportAllClickListener(this));
		exportClose.setOnClickListener(new ExportCloseClickListener(this));
	}

	// 触发Menu时调用
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuItem export = menu.add(0, 1, 1, "");
		export.setIcon(R.drawable.icon_menu_export);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back only dismisses a showing popup and reports the key as handled; otherwise the
			// default handling runs.
			if (this.exportPopup != null) {
				if (this.exportPopup.isShowing()) {
					this.exportPopup.dismiss();
				} else {
					result = super.onKeyDown(keyCode, event);
				}
			} else {
				result = super.onKeyDown(keyCode, event);
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	// 选择Menu时
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		// 如果SD卡不存在，提示安装SD卡后重试
		boolean sdCardExist = FileUtil.isSdCardMounted();
		if (!sdCardExist) {
			ToastUtil.show(this, "SD卡不存在，请安装后重试");
		} else {
			if (item.getItemId() == 1) {
				this.exportPopup.showAtLocation(this.popupView,
						Gravity.CENTER_HORIZONTAL
								| Gravity.CENTER_VERTICAL, 0, 0);
			}
		}
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			//初始化X轴坐标
			this.touchDownX=touchX=(int) event.getX();
		} else {
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				touchX = (int) event.getX();
			} else {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// A release more than 300 px left of the press goes forward and more than 300
					// px right goes back; e.g. down at 500 and up at 150 is 350 px left, so the
					// next semester is requested. Smaller moves do nothing.
					if (this.touchDownX - touchX > 300) {
						if (this.currentSession< this.totalSessions) {
							new NextSessionThread(this).start();
						} else {
							ToastUtil.show(this,"已经是最后一个学期，后面没有了");
						}
					} else if (touchX - touchDownX > 300) {
						if (this.currentSession!= 1) {
							// This branch lowers currentSession itself before starting its thread,
							// while the forward branch leaves currentSession unchanged here.
							this.currentSession--;
							new PreviousSessionThread(this).start();
						} else {
							ToastUtil.show(this,"已经是第一个学期了，前面没有了");
						}
					}
				}
			}
		}
		return super.onTouchEvent(event);
	}
}
