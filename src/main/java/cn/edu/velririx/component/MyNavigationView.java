/*
 * Vertical title bar built in code from two centered white TextViews. The 20sp main title comes
 * from the titleText attribute, and the 14sp second line is hidden when the type attribute is 0.
 * setTitle replaces the main text; setTitle2 fills the second line and makes it visible whatever
 * type is.
 */
package cn.edu.velririx.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.edu.velririx.R;

/**
 * 界面顶部的标题栏，属性titleText为标题，type为0时只显示一行标题，否则同时显示第二行标题
 */
public class MyNavigationView extends LinearLayout {
	final TextView titleView;
	final TextView title2View;
	final int type;

	public MyNavigationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyNavigationView);
		String titleText = a.getString(R.styleable.MyNavigationView_titleText);
		// type defaults to 0 when the attribute is absent, so the second line starts hidden.
		type = a.getInt(R.styleable.MyNavigationView_type, 0);
		// Recycle the TypedArray only after both values have been copied into titleText and type.
		a.recycle();

		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		titleView = new TextView(context);
		titleView.setTextColor(Color.WHITE);
		titleView.setTextSize(20);
		titleView.setGravity(Gravity.CENTER);
		titleView.setText(titleText);
		addView(titleView);
		title2View = new TextView(context);
		title2View.setTextColor(Color.WHITE);
		title2View.setTextSize(14);
		title2View.setGravity(Gravity.CENTER);
		// GONE rather than INVISIBLE, so a hidden second line takes no space and the main title is
		// centered alone.
		title2View.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
		addView(title2View);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setTitle2(String title) {
		title2View.setText(title);
		title2View.setVisibility(View.VISIBLE);
	}
}
