/*
 * Shows the About screen with a fixed name, version and description, and can ask a server whether
 * a newer version exists. checkUpdate downloads a URL-encoded markup reply, decodes and parses it
 * with Jsoup, and stores the latest version, download URL and update notes in fields. It sets
 * updateState to 1 when the server version is above 2.33, the version shown on screen. onCreate
 * builds the loading dialog, fills the text views and creates updateHandler. The fields are
 * package-visible, and this activity is passed to each listener and handler constructor.
 */
package cn.edu.velririx.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.edu.velririx.R;
import cn.edu.velririx.component.BaseHandler;
import cn.edu.velririx.component.LoadingDialog;
import cn.edu.velririx.exception.NetworkException;
import cn.edu.velririx.exception.ServerConfigException;
import cn.edu.velririx.net.HttpUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 小秘书设置界面中关于我们模块
 * 
 */
public class SettingAboutSoftwareUi extends Activity {
	private TextView softwareNameView;// 软件名称
	private TextView softwareVersionView; // 软件版本
	private TextView softwareContentView; // 软件介绍
	private LinearLayout checkUpdateLayout; // 检查更新

	/**
	 * Parsed from the first version element and compared against 2.33.
	 */
	private double latestVersion; // 最新的版本号
	String updateUrl;// 更新的url地址
	String updateContent; // 更新的内容
	/**
	 * Set by checkUpdate: a reply of 2.4 gives 1, while 2.33 or 1.9 gives 0.
	 */
	int updateState = 0; // 0不需要更新 1需要更新
	LoadingDialog loadingDialog;
	BaseHandler updateHandler;

	/**
	 * Reports failure by throwing rather than by a status value. A null body throws
	 * NetworkException, a reply with no version element throws ServerConfigException, and
	 * non-numeric version text throws the unchecked NumberFormatException from parseDouble.
	 */
	final void checkUpdate() throws NetworkException, ServerConfigException,
			UnsupportedEncodingException {
		String html = (String) HttpUtil
				.get("http://203.0.113.25:8080/ZzuServer/Update?update=version");

		if (html == null) {
			throw new NetworkException();
		}
		// 服务器返回的是URL编码后的字符串，这里先解码
		html = URLDecoder.decode(html, "UTF-8");

		// Jsoup parses the decoded text as HTML, so the custom version, url and updateContent tags
		// are found by tag name.
		Element doc = Jsoup.parse(html);

		Elements elements = doc.select("version");
		if (elements.size() == 0) {
			throw new ServerConfigException("服务器配置错误，请稍侯重试");
		}

		// Only the first version element is used, even if the reply has several.
		latestVersion = Double.parseDouble(elements.get(0).text());

		// text() on the selection joins the text of every url element. An empty result becomes
		// just the scheme prefix below.
		updateUrl = doc.select("url").text();

		if (updateUrl.indexOf("http://") == -1 && updateUrl.indexOf("https://") == -1) {
			updateUrl = "http://" + updateUrl;
		}

		updateContent = doc.select("updateContent").text();
		// Every run of spaces, tabs or newlines becomes one newline, so "fix login  add map" turns
		// into three lines.
		updateContent = updateContent.replaceAll("\\s+", "\n");

		// The else branch is reached only when latestVersion is NaN, for example from the text
		// "NaN", because NaN fails both comparisons.
		if (latestVersion > 2.33) {
			updateState = 1;
		} else if (latestVersion <= 2.33) {
			updateState = 0;
		} else {
			throw new ServerConfigException("服务器配置错误，请稍侯重试");
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
		setContentView(R.layout.setting_about_software_ui);
		loadingDialog = new LoadingDialog(this, R.style.MyProgressDialog);
		// Not cancelable, so the back key cannot dismiss the dialog while it is shown.
		loadingDialog.setCancelable(false);

		softwareNameView = (TextView) findViewById(R.id.softwareName);
		softwareVersionView = (TextView) findViewById(R.id.softwareVersion);
		softwareContentView = (TextView) findViewById(R.id.softwareContent);
		checkUpdateLayout = (LinearLayout) findViewById(R.id.softwarecheckupdate);
		softwareNameView.setText("郑大小秘书");
		softwareVersionView.setText("版本: v2.33");
		softwareContentView
				.setText("郑大小秘书是一款专门为郑大学子设计的安卓软件，通过小秘书，"
						+ "郑大学子可以查询自己的个人信息，成绩，课程表，校友们，"
						+ "私信，也可以通过它查看各种新闻，搜索图书馆图书，查看招聘信息，"
						+ "校历，快速的登录zzuwlan，方便的查看校长信箱以及学校部门电话等等，"
						+ "同时还可以将自己喜欢的内容加入收藏。\n\n更新内容：\n"
						+ "①新增验证码识别功能\n②修正zzuwlan进入崩溃的问题\n③修正意见反馈发送失败问题\n"
						+ "④修正了日期计算问题\n⑤更新小秘书使用帮助\n⑥修正意见反馈发送失败问题\n\n"
						+ "小秘书QQ群：123456789\n联系邮箱:" + "support@mail.example");
		softwareContentView
				.setOnLongClickListener(new CopyQqGroupLongClickListener(this));

		checkUpdateLayout
				.setOnClickListener(new CheckUpdateClickListener(this));

		updateHandler = new UpdateHandler(this);
	}
}
