/*
 * Host activity that embeds five tab activities (home, news, tools, store, settings) as pages of a
 * ViewPager through a LocalActivityManager, with a radio group for switching tabs. onCreate picks
 * the layout by theme, registers a FinishReceiver for a custom broadcast action, creates the
 * manager, builds the tabs and attaches the listeners. onDestroy undoes the receiver and the
 * embedded activities. The back key exits only on a second press within two seconds.
 */
package cn.edu.velririx.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;

import cn.edu.velririx.R;
import cn.edu.velririx.component.ToastUtil;
import cn.edu.velririx.config.Constants;

import java.util.ArrayList;
import java.util.List;

public class MainUi extends Activity {

	LocalActivityManager activityManager = null;
	private List tabViews;
	private MainPagerAdapter tabAdapter = null;
	ViewPager tabPager;
	RadioGroup tabRadioGroup;
	private long lastBackPressed = 0;
	private FinishReceiver finishReceiver;
	/**
	 * Package-visible so the listeners, which receive this activity, can record the shown page;
	 * used to restore it on a configuration change.
	 */
	int currentTab;
	
    /**
     * Starts a child activity inside this one and returns its decor view, which becomes a pager
     * page.
     */
    private View startTabActivity(String id,Intent intent){
        return activityManager.startActivity(id, intent).getDecorView();
    }
    
    /**
     * The order of tabViews sets the page indexes 0 to 4, so setCurrentItem(2) opens on the tools
     * tab. ViewPager treats an offscreen limit below one as one.
     */
    private void initTabs(){
        tabViews = new ArrayList();
        tabAdapter = new MainPagerAdapter(this, tabViews);
        Intent intent = new Intent(this,HomeTabUi.class);
        View tabView = startTabActivity("", intent);
        tabViews.add(tabView);      
        intent = new Intent(this,NewsTabUi.class);
        tabView = startTabActivity("", intent);
        tabViews.add(tabView);  
        intent = new Intent(this,ToolsTabUi.class);
        tabView = startTabActivity("", intent);
        tabViews.add(tabView);
        intent = new Intent(this,StoreTabUi.class);
        tabView = startTabActivity("", intent);
        tabViews.add(tabView);
        intent = new Intent(this,SettingTabUi.class);
        tabView = startTabActivity("", intent);
        tabViews.add(tabView);
        tabPager.setOffscreenPageLimit(0);
        tabPager.setAdapter(tabAdapter);
        tabPager.setCurrentItem(2);
        tabPager.setOnPageChangeListener(new TabPageChangeListener(this));
    }
    
    public void showExitDialog(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("").setMessage("真的要退出吗")
		.setPositiveButton("", new ExitClickListener(this))
		.setNegativeButton("", new NoOpClickListener(this)).show();
	}
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    	// Re-selects the remembered page before the normal configuration handling.
    	tabPager.setCurrentItem(currentTab);
    	super.onConfigurationChanged(newConfig);
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if(Constants.theme == 0)
			setContentView(R.layout.main_ui);
		else if(Constants.theme == 1)
			setContentView(R.layout.main_ui2);
		finishReceiver = new FinishReceiver(MainUi.this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.MY_RECEIVER");
		// Registered here and unregistered in onDestroy; the two calls must stay paired.
		registerReceiver(finishReceiver, filter);
		tabPager = (ViewPager)findViewById(R.id.vPager);
		tabPager.setOffscreenPageLimit(2);
		activityManager = new LocalActivityManager(this,true);
		// dispatchCreate has to run before initTabs starts any child activity through the manager.
		activityManager.dispatchCreate(savedInstanceState);
		initTabs();
		tabRadioGroup = (RadioGroup) findViewById(R.id.main_radiogroup);
        tabRadioGroup.setOnCheckedChangeListener(new MainTabCheckListener(this));
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 3 is the id that onOptionsItemSelected treats as exit.
		menu.add(0, 3, 3, "").setIcon(R.drawable.icon_menu_exit);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(finishReceiver);
		// Passing isFinishing means the child activities are finished only when the host itself is
		// finishing.
		activityManager.dispatchDestroy(isFinishing());
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Example: a press at 0 ms shows the toast; a press at 1500 ms exits; a press at 2500
			// ms would instead show the toast again and restart the window.
			if((System.currentTimeMillis() - lastBackPressed) > 2000){
				ToastUtil.show(getApplicationContext(), "再按一次退出小秘书");
				lastBackPressed = System.currentTimeMillis();
			}
			else{
				finish();
				System.exit(0);
				HomeTabUi.isLoggedIn = false;
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch(item.getItemId()){
		case 3:
			showExitDialog();
			break;
		}
		// Returns true for every item, so all menu selections count as handled.
		return true;
	}
	
}
