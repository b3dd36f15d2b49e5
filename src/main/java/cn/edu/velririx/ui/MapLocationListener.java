/*
 * Applies each location fix from the Baidu location service to the map screen. It moves the shared
 * center point and the overlay's location data, and shows the address as the navigation title when
 * one is present. If a navigation request is pending, it refreshes the map and animates to the
 * backup point once.
 */
package cn.edu.velririx.ui;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class MapLocationListener implements BDLocationListener {
	final MapUi mapUi;
	
	public MapLocationListener(MapUi mapUi) {
		this.mapUi = mapUi;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null) {
			return;
		}
		// Coordinates are stored as integer microdegrees, so 31.5 degrees becomes 31500000; the
		// cast truncates any fraction.
		mapUi.centerPoint.setLatitudeE6((int) (location.getLatitude() * 1E6));
		mapUi.centerPoint.setLongitudeE6((int) (location.getLongitude() * 1E6));

		mapUi.locationData.latitude = location.getLatitude();
		mapUi.locationData.longitude = location.getLongitude();
		mapUi.locationData.accuracy = location.getRadius();
		mapUi.locationData.direction = location.getDerect();
		mapUi.locationOverlay.setData(mapUi.locationData);
		mapUi.titleText = location.getAddrStr();
		if (mapUi.titleText != null) {
			mapUi.navigationView.setTitle(mapUi.titleText);
		}
		// isNavigating is cleared here, so the animation runs only on the first fix after the flag
		// was set.
		if (mapUi.isNavigating) {
			mapUi.mapView.refresh();
			mapUi.mapController.animateTo(mapUi.backupPoint);
			mapUi.isNavigating = false;
		}
	}

	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}
}
