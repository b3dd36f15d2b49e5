// Stand-in for the Baidu location SDK's request options (com.baidu.location.LocationClientOption): it keeps
// the GPS and address choices, which LocationClient uses; the other options the app sets are taken and ignored.
package com.baidu.location;

public class LocationClientOption {
	boolean openGps;
	String addrType;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}

	public void setCoorType(String coorType) {
	}

	public void setScanSpan(int scanSpan) {
	}

	public void disableCache(boolean disable) {
	}

	public void setPoiNumber(int poiNumber) {
	}

	public void setPoiDistance(float poiDistance) {
	}

	public void setPoiExtraInfo(boolean poiExtraInfo) {
	}
}
