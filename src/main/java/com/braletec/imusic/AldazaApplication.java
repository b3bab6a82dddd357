/*
 * Keeps a static handle to the running Application, set in onCreate, together with one shared
 * DiskTextCache and helpers for the version name and connectivity. getInstance returns null until
 * onCreate has run.
 */
package com.braletec.imusic;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.aldaza.utils.DiskTextCache;

public class AldazaApplication extends Application {
	private static AldazaApplication instance;
	private final DiskTextCache diskTextCache = new DiskTextCache();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static AldazaApplication getInstance() {
		return instance;
	}

	/** The versionName, or "" when the package can't be read. */
	public String getVersion() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}

	public boolean isonline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		// False when there is no active network or when it isn't connected.
		return ni != null && ni.isConnected();
	}

	public DiskTextCache getDiskTextCache() {
		return diskTextCache;
	}
}
