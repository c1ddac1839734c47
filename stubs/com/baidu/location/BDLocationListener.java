// Stand-in for the location SDK's listener: LocationClient reports each fix here, on the main
// looper.
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}
