// Stand-in for the Baidu map SDK's map view (com.baidu.mapapi.map.MapView): no map tiles can be had, so it
// is a plain View drawing a background (darker in satellite mode) and a dot for each own-location overlay,
// placed by its offset from the controller's centre at the zoom level. It keeps the satellite choice, the
// controller and the overlays; built-in zoom controls are not shown.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
	private final MapController controller = new MapController(this);
	private final List overlays = new ArrayList();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean satellite;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBuiltInZoomControls(boolean on) {
	}

	public void setSatellite(boolean on) {
		satellite = on;
		invalidate();
	}

	public MapController getController() {
		return controller;
	}

	public void refresh() {
		postInvalidate();
	}

	public List getOverlays() {
		return overlays;
	}

	public void onPause() {
	}

	public void onResume() {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(satellite ? Color.rgb(60, 90, 60) : Color.rgb(240, 236, 224));
		// pixels per degree at this zoom level (256-pixel world at level 0)
		double scale = 256 * Math.pow(2, controller.zoom) / 360;
		for (Object o : overlays) {
			if (!(o instanceof MyLocationOverlay) || ((MyLocationOverlay) o).data == null) {
				continue;
			}
			LocationData d = ((MyLocationOverlay) o).data;
			if (d.latitude == 0 && d.longitude == 0) {
				continue;
			}
			float x = (float) (getWidth() / 2 + (d.longitude - controller.longitudeE6 / 1E6) * scale);
			float y = (float) (getHeight() / 2 - (d.latitude - controller.latitudeE6 / 1E6) * scale);
			paint.setColor(Color.argb(60, 30, 100, 230));
			canvas.drawCircle(x, y, Math.max(12, (float) (d.accuracy / 111000 * scale)), paint);
			paint.setColor(Color.rgb(30, 100, 230));
			canvas.drawCircle(x, y, 8, paint);
		}
	}
}
