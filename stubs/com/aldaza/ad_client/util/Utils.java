// Stand-in for the ad service client: the tasks run with the Activity and show no ad.
package com.aldaza.ad_client.util;

import android.app.Activity;
import android.os.AsyncTask;

public class Utils {

	public static class getBanner extends AsyncTask<Activity, Void, Void> {
		@Override
		protected Void doInBackground(Activity... activities) {
			return null;
		}
	}

	public static class getCP extends AsyncTask<Activity, Void, Void> {
		@Override
		protected Void doInBackground(Activity... activities) {
			return null;
		}
	}
}
