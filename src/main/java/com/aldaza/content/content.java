/*
 * Static settings shared by request code: base server URLs that API names are appended to, and the
 * external-storage folder used for saving.
 */
package com.aldaza.content;

import android.os.Environment;

public class content {

	public static String server="http://media.example:8080/iring/";
	public static String dataserver="http://mediadata.example/";
	public static String dataserver1="http://www.site.example/";
	public static String aliserver="http://media.example:9900/";
	public static String mp3server="http://media.example:9900";
	public static String picserver="http://192.168.1.27:8080/picweb/";
	
	/**
	 * Built once when the class loads and ends with a slash, so file names can be appended
	 * directly.
	 */
	public static String SAVEDIR = Environment.getExternalStorageDirectory()+"/.byimusic/";
	
}
