/*
 * Full-screen map that starts on a fixed center point and tracks the device location. onCreate
 * sets up the map manager, a map view (satellite mode on, zoom 16), a LocationClient with GPS and
 * a five-second scan interval that reports to MapLocationListener, and a location overlay with
 * compass. Options menu items 1 to 4 relocate, jump to the backup point, toggle satellite mode and
 * close the screen. onPause and onResume stop and restart both the manager and the location
 * client, and onDestroy destroys the manager.
 */
package cn.edu.velririx.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import cn.edu.velririx.R;
import cn.edu.velririx.component.MyNavigationView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapUi extends Activity {

	private BMapManager mapManager = null;
	MapController mapController;
	MapView mapView = null;
	MyNavigationView navigationView;
	private LocationClient locationClient = null;
	final GeoPoint centerPoint = new GeoPoint(34823831,113541912);
	final GeoPoint backupPoint = new GeoPoint(34823831,113541912);
	/**
	 * Both this overlay and locationData are replaced in onCreate once mapView has been found; the
	 * onCreate objects are the ones attached to the map.
	 */
	MyLocationOverlay locationOverlay = new MyLocationOverlay(mapView);
	private MapLocationListener locationListener = new MapLocationListener(this);
	LocationData locationData = new LocationData();
	String titleText = "";
	boolean isNavigating = true;
	/**
	 * Tracks the satellite setting so menu item 3 can toggle it; starts true to match
	 * setSatellite(true) in onCreate.
	 */
	private boolean isSatelliteMode = true;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The manager has to be created and initialized before setContentView inflates the layout
		// that contains the map view.
		if (mapManager == null) {
			mapManager = new BMapManager(getApplicationContext());
			mapManager.init("", null);
		}
		setContentView(R.layout.map_ui);
		navigationView = (MyNavigationView)findViewById(R.id.mapNavigationView);
		navigationView.setTitle("正在搜索你的位置..");
		// The manager is started before the map view is looked up and configured.
		mapManager.start();
        mapView = (MapView)findViewById(R.id.bmapsView);
        mapView.setBuiltInZoomControls(true);
        mapView.setSatellite(true);
        mapController = mapView.getController();
        mapController.setCenter(centerPoint);
        mapController.setZoom(16);
        mapView.setBuiltInZoomControls(true);
        mapView.refresh();
        locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setAddrType("all");
		option.setCoorType("");
		// A scan span of 5000 ms requests a new location fix every five seconds.
		option.setScanSpan(5000);
		option.disableCache(true);
		option.setPoiNumber(5);
		option.setPoiDistance(1000.0f);
		option.setPoiExtraInfo(true);
		locationClient.setLocOption(option);
		locationClient.start();
		locationOverlay = new MyLocationOverlay(mapView);
		locationData = new LocationData();
		// Data is attached to the overlay before the overlay is added to the map.
		locationOverlay.setData(locationData);
		mapView.getOverlays().add(locationOverlay);
		locationOverlay.enableCompass();		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {		
		menu.add(0, 1, 1, "");
		menu.add(0, 2, 2, "");
		menu.add(0, 3, 3, "");
		menu.add(0, 4, 4, "");
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onDestroy() {
		if (mapManager != null) {
			mapManager.destroy();
			mapManager = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}	
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch(item.getItemId()){
		case 1:
			// Shows titleText, asks for a fresh fix and pans back to centerPoint.
			navigationView.setTitle(titleText);
			locationClient.requestLocation();
			mapController.animateTo(centerPoint);
			break;
		case 2:
			mapController.animateTo(backupPoint);
			break;
		case 3:
			// Flips the map and the flag together so the next press goes the other way.
			if(isSatelliteMode){
				mapView.setSatellite(false);isSatelliteMode = false;
			}
			else{
				mapView.setSatellite(true);isSatelliteMode = true;
			}
			break;
		case 4:
			finish();
			break;
		}
		return true;
	}
	
	@Override
	protected void onPause() {
		// Map view, manager and client are stopped here and restarted in onResume, matching the
		// activity lifecycle.
		mapView.onPause();
		if (mapManager != null) {
			mapManager.stop();
		}
		if (locationClient != null)
			locationClient.stop();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		mapView.onResume();
		if (mapManager != null) {
			mapManager.start();
		}
		if (locationClient != null)
			locationClient.start();
		super.onResume();
	}
	
}
