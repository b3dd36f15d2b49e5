// Stand-in for the Baidu map SDK's map controller (com.baidu.mapapi.map.MapController): keeps the centre and
// zoom level of its MapView (no animation: animateTo moves at once).
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	final MapView mapView;
	int latitudeE6;
	int longitudeE6;
	float zoom = 12;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setCenter(GeoPoint point) {
		latitudeE6 = point.getLatitudeE6();
		longitudeE6 = point.getLongitudeE6();
		mapView.postInvalidate();
	}

	public float setZoom(float level) {
		zoom = level;
		mapView.postInvalidate();
		return zoom;
	}

	public void animateTo(GeoPoint point) {
		setCenter(point);
	}
}
