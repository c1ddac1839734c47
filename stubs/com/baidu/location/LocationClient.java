// Stand-in for the location SDK's client. There is no GPS: the place is read from System property
// udexpress.location as "province,city,district". After start() each check runs on the main
// looper; when the property holds the three parts it reports a fix to the listeners (otherwise no
// fix and no call). Checks repeat every scan span (once when the span is 0) until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option = new LocationClientOption();
	private boolean started = false;

	private final Runnable check = new Runnable() {
		@Override
		public void run() {
			String place = System.getProperty("udexpress.location");
			String[] parts = place == null ? new String[0] : place.split(",", 3);
			if (parts.length == 3) {
				BDLocation location = option.isNeedAddress
						? new BDLocation(parts[0].trim(), parts[1].trim(), parts[2].trim())
						: new BDLocation(null, null, null);
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					if (started) {
						listener.onReceiveLocation(location);
					}
				}
			}
			if (started) {
				// Any positive span repeats here, even one under 1000 ms, while the real client
				// treats a span under 1000 ms as a single fix.
				if (option.scanSpan > 0) {
					handler.postDelayed(this, option.scanSpan);
				} else {
					started = false;
				}
			}
		}
	};

	/**
	 * The context is ignored here, while the real client uses it to reach the SDK's location
	 * service.
	 */
	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	/** Starts checking; does nothing while already started. */
	public void start() {
		if (!started) {
			started = true;
			handler.post(check);
		}
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(check);
	}
}
