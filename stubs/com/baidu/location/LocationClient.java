// Stand-in for the Baidu location SDK's client (com.baidu.location.LocationClient): there is no Baidu
// location service, so start() and requestLocation() hand the host's last known location (android
// LocationManager: GPS when the option asks for it, else the network provider), with an address from the
// host's Geocoder when it has one, to the registered listeners on the main thread. Nothing known: nothing sent.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final Context context;
	private final List listeners = new ArrayList();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
		requestLocation();
	}

	public void stop() {
		started = false;
	}

	public int requestLocation() {
		if (!started) {
			return 1;
		}
		final BDLocation location = lastKnownLocation();
		if (location == null) {
			return 2;
		}
		handler.post(new Runnable() {
			public void run() {
				for (Object l : new ArrayList(listeners)) {
					((BDLocationListener) l).onReceiveLocation(location);
				}
			}
		});
		return 0;
	}

	private BDLocation lastKnownLocation() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location found = null;
		try {
			if (option.openGps) {
				found = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			}
			if (found == null) {
				found = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}
		} catch (SecurityException e) {
			return null;
		} catch (IllegalArgumentException e) {
			found = null;
		}
		if (found == null) {
			return null;
		}
		String address = null;
		if ("all".equals(option.addrType) && Geocoder.isPresent()) {
			try {
				List addresses = new Geocoder(context).getFromLocation(found.getLatitude(), found.getLongitude(), 1);
				if (addresses != null && !addresses.isEmpty()) {
					address = ((Address) addresses.get(0)).getAddressLine(0);
				}
			} catch (Exception e) {
				address = null;
			}
		}
		return new BDLocation(found.getLatitude(), found.getLongitude(), found.getAccuracy(),
				found.getBearing(), address);
	}
}
