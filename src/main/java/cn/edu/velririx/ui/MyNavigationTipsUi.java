/*
 * Shows the navigation tips screen, whose only wiring is a click listener on its navigation
 * button.
 */
package cn.edu.velririx.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import cn.edu.velririx.R;

public class MyNavigationTipsUi extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.navigation_tips_ui);
		Button navigationButton=(Button)this.findViewById(R.id.navigationButton);
		// findViewById returns null if navigation_tips_ui has no navigationButton, so this call
		// depends on that id being present in the layout.
		navigationButton.setOnClickListener(new NavigationButtonClickListener(this));
	}
}
