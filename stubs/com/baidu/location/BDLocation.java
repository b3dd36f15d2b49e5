// Stand-in for the Baidu location SDK's location result (com.baidu.location.BDLocation).
package com.baidu.location;

/**
 * Holds five values fixed at construction, which LocationClient fills from an Android fix.
 */
public class BDLocation {
	private final double latitude;
	private final double longitude;
	private final float radius;
	private final float direction;
	private final String address;

	public BDLocation(double latitude, double longitude, float radius, float direction, String address) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
		this.direction = direction;
		this.address = address;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}

	public float getDerect() {
		return direction;
	}

	public String getAddrStr() {
		return address;
	}
}
