// Stand-in for the location SDK's request options. The client uses the scan span and whether the
// address is wanted; there is no GPS, coordinate system or location process here to set up.
package com.baidu.location;

public class LocationClientOption {

	public enum LocationMode {
		/**
		 * The real enum also offers Battery_Saving and Device_Sensors.
		 */
		Hight_Accuracy
	}

	int scanSpan = 0;
	boolean isNeedAddress = false;

	public void setLocationMode(LocationMode mode) {
	}

	public void setCoorType(String coorType) {
	}

	/** Milliseconds between fixes; 0 asks for a single fix. */
	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setIsNeedAddress(boolean isNeedAddress) {
		this.isNeedAddress = isNeedAddress;
	}

	public void setOpenGps(boolean openGps) {
	}

	public void setLocationNotify(boolean locationNotify) {
	}

	public void setIgnoreKillProcess(boolean ignoreKillProcess) {
	}
}
