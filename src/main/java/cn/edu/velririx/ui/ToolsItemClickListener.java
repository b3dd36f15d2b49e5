/*
 * Routes taps on the tools grid to their screens by position. Positions 0, 1, 3 and 4 need a
 * network and show a toast when none is available. Positions 2, 5 and 6 open directly, and any
 * other position does nothing. For position 0 it first checks "hastelluser". Until the user has
 * chosen, it shows a mode dialog whose buttons, NoPicChoiceListener and ImageChoiceListener, set
 * that flag and open QueryBookUi.
 */
package cn.edu.velririx.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import cn.edu.velririx.component.ToastUtil;
import cn.edu.velririx.net.NetworkUtil;

class ToolsItemClickListener implements AdapterView.OnItemClickListener {
	final ToolsTabUi	toolsUi;

	ToolsItemClickListener(ToolsTabUi toolsUi) {
		this.toolsUi = toolsUi;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 需要网络的功能先检查网络
		if (position == 0 || position == 1 || position == 3 || position == 4) {
			if (NetworkUtil.isNetworkAvailable(toolsUi)) {
				// 进入各个模块
				switch (position) {
					case 0:// 查询书目
						SharedPreferences preferences = toolsUi.getSharedPreferences("info", Context.MODE_PRIVATE);
						// Once a dialog button or the settings no-picture switch has set
						// "hastelluser", later taps go straight to QueryBookUi.
						if (!preferences.getBoolean("hastelluser", false)) {// 用户没有做过选择，搞个弹窗让他们选择模式
							new AlertDialog.Builder(toolsUi).setTitle("警告").setMessage(
									"当前模式为有图模式，查书时将显示书籍图片，这将消耗您大量的流量，您也可以在设置中选择相应模式").setPositiveButton(
									"无图查看", new NoPicChoiceListener(this)).setNegativeButton("有图查看",
									new ImageChoiceListener(this)).show();

						}
						else {
							Intent intent = new Intent(toolsUi, QueryBookUi.class);
							toolsUi.startActivity(intent);
						}
						break;
					case 1:// 黑名单查询
						// intent is declared in this case and reused by cases 3 and 4, which share
						// the switch's scope.
						Intent intent = new Intent(toolsUi, BlackListUi.class);
						toolsUi.startActivity(intent);
						break;
					case 3:
						intent = new Intent(toolsUi, MapUi.class);
						toolsUi.startActivity(intent);
						break;
					case 4:
						intent = new Intent(toolsUi, PresidentMailBoxSearchUi.class);
						toolsUi.startActivity(intent);
						break;
					default:
						break;
				}

			}
			else {// 网络连接有问题
				ToastUtil.show(toolsUi, "小秘书发现网络存在问题，请检查");
			}
		}
		else {// 点击其他时，都可以直接进入
			switch (position) {
				case 2:// 校历
					Intent intent = new Intent(toolsUi, XiaoLiUi.class);
					toolsUi.startActivity(intent);
					break;
				case 5:// 校园无线网
					intent = new Intent(toolsUi, ZzuWlanLoginUi.class);
					toolsUi.startActivity(intent);
					break;
				case 6:// 联系郑大
					intent = new Intent(toolsUi, ContactZzuUi.class);
					toolsUi.startActivity(intent);
					break;
				default:
					break;
			}

		}

	}

}
