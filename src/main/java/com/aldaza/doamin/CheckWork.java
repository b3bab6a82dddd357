/*
 * Holds three independent flags that say which default sounds a file should become.
 * MusicUtils.setMyRingtone1 reads them. Any mix of the three may be set, and all start false.
 */
package com.aldaza.doamin;

/**
 * The kinds of default sound a file is to become.
 */
public class CheckWork {
	private boolean isringtones;
	private boolean isnotifications;
	private boolean isalarms;

	public boolean isIsringtones() {
		return isringtones;
	}

	public void setIsringtones(boolean isringtones) {
		this.isringtones = isringtones;
	}

	public boolean isIsnotifications() {
		return isnotifications;
	}

	public void setIsnotifications(boolean isnotifications) {
		this.isnotifications = isnotifications;
	}

	public boolean isIsalarms() {
		return isalarms;
	}

	public void setIsalarms(boolean isalarms) {
		this.isalarms = isalarms;
	}
}
