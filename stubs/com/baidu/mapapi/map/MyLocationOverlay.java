// Stand-in for the Baidu map SDK's own-location overlay (com.baidu.mapapi.map.MyLocationOverlay): holds the
// location data that MapView draws as a dot; no compass is drawn.
package com.baidu.mapapi.map;

public class MyLocationOverlay {
	final MapView mapView;
	LocationData data;

	public MyLocationOverlay(MapView mapView) {
		this.mapView = mapView;
	}

	public void setData(LocationData data) {
		this.data = data;
		if (mapView != null) {
			mapView.postInvalidate();
		}
	}

	public void enableCompass() {
	}
}
