/*
 * Shows the news tab's menu as a grid of five categories, each with an icon and a label. The icons
 * come from one of two sets, chosen by Constants.theme. Taps go to NewsTabItemClickListener. Key
 * presses are passed up to the parent activity.
 */
package cn.edu.velririx.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import cn.edu.velririx.R;
import cn.edu.velririx.config.Constants;
import cn.edu.velririx.component.MyNavigationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新闻标签的主页，显示的首先是功能列表
 */
public class NewsTabUi extends Activity
{
	private GridView gridView;
	/**
	 * These labels pair with the icon arrays by index, so both must keep the same order and
	 * length. The five positions follow the order of the type headings in NewsListUi.
	 */
	private String[] itemNames={"郑大新闻","郑大公告","教务公告","学生工作","招聘信息"};
	/**
	 * The adapter is static and public, so code outside this activity can reach it. Each onCreate
	 * replaces it.
	 */
	public static SimpleAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_ui);
		setTitle("功能表");
		MyNavigationView navigationView=(MyNavigationView)findViewById(R.id.tabtitle);
		navigationView.setTitle("最 新 资 讯");
		gridView=(GridView)findViewById(R.id.myGridView);//得到网格视图
		//设置原始图标，这些图标是永工程图片中取的
		int[] images= {R.drawable.zhengdanews, R.drawable.zhengdanotice, R.drawable.jiaowugonggao,
				R.drawable.studentwork,R.drawable.zhaopin};
		// Theme 1 swaps in the second icon set in the same order. Any other value keeps the
		// original icons.
		if(Constants.theme==1){
			//换用另一套图标
			int[] newImages=new int[images.length];
			newImages[0]=R.drawable.zhengdanews2;
			newImages[1]=R.drawable.zhengdanotice2;
			newImages[2]=R.drawable.jiaowugonggao2;
			newImages[3]=R.drawable.studentwork2;
			newImages[4]=R.drawable.zhaopin2;
			images=newImages;//替换原图标
		}
		// Each map has the keys "image" and "item". The SimpleAdapter below binds these keys, in
		// that order, to the image view and the text view of each cell.
		List<Map<String, Object>> arrayList = new ArrayList<Map<String, Object>>();//每一项是一个Map，交给SimpleAdapter显示
		for (int i=0;i<images.length;i++){//遍历所有图标
			Map<String, Object> item = new HashMap<String, Object>(); //创建Map对象，Map由String，Object组成
			item.put("image", images[i]);//图标作为该项的Value，"image"作为Key
			item.put("item",itemNames[i]);//设置Map的另一个Key-Value,"item"是它的Key
			arrayList.add(item);//将此项装入List当中
		}
		adapter= new SimpleAdapter(NewsTabUi.this,arrayList,R.layout.menu_item_ui, //每一项的XML布局
				new String[]{"image","item"}, //组成Map的K值
				new int[]{R.id.ItemImageView,R.id.ItemTextView});//与上一个数组中的K对应的显示控件
		gridView.setAdapter(adapter);//为gridView设置适配器
		//设置单击事件
		gridView.setOnItemClickListener(new NewsTabItemClickListener(this));
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 //按键交给父Activity处理
	    return getParent().onKeyDown(keyCode, event);  
	 }
}
