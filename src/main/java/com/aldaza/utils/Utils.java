/*
 * True only when external storage is MEDIA_MOUNTED; read-only or removed storage gives false.
 */
package com.aldaza.utils;

import android.os.Environment;

public class Utils {

	public static boolean IsCanUseSdCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
