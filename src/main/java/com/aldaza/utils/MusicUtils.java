/*
 * Static audio helpers. One formats a duration in seconds through a string resource. The other
 * copies a file into MediaStore as the checked sound kinds and makes the new entry each checked
 * kind's default, reporting the outcome with a toast.
 */
package com.aldaza.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.aldaza.doamin.CheckWork;
import com.telrevex.irings.R;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

public class MusicUtils {

	/** Formats seconds as m:ss, or h:mm:ss from one hour on. */
	public static String makeTimeString(Context context, long secs) {
		// 3599 seconds uses the short format and 3600 uses the long one.
		String format = context.getString(secs < 3600 ? R.string.durationformatshort : R.string.durationformatlong);
		// Five arguments go in: hours, total minutes, minutes within the hour, total seconds and
		// seconds within the minute. Each format picks the ones it needs by position; 3725 s gives
		// 1, 62, 2, 3725 and 5.
		return String.format(format, secs / 3600, secs / 60, secs / 60 % 60, secs, secs % 60);
	}

	/**
	 * Adds a copy of the file to MediaStore as the checked kinds and makes it their default sound.
	 */
	public static void setMyRingtone1(Context context, File file, CheckWork checked) {
		// With no kind checked, nothing is written and a toast is shown.
		if (!checked.isIsringtones() && !checked.isIsnotifications() && !checked.isIsalarms()) {
			Toast.makeText(context, "请选择铃声类型", Toast.LENGTH_SHORT).show();
			return;
		}
		ContentResolver resolver = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
		values.put(MediaStore.MediaColumns.TITLE, file.getName());
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
		// The MediaStore flags mirror the checked kinds, and IS_MUSIC false marks the entry as not
		// music.
		values.put(MediaStore.Audio.Media.IS_RINGTONE, checked.isIsringtones());
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, checked.isIsnotifications());
		values.put(MediaStore.Audio.Media.IS_ALARM, checked.isIsalarms());
		values.put(MediaStore.Audio.Media.IS_MUSIC, false);
		Uri uri;
		try {
			// Inserts the row first, then streams the file's bytes into the new entry; an
			// exception in either step shows a failure toast and leaves every default unchanged.
			uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
			try (OutputStream out = resolver.openOutputStream(uri)) {
				Files.copy(file.toPath(), out);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(context, "设置铃声失败", Toast.LENGTH_SHORT).show();
			return;
		}
		// Each checked kind gets the same uri as its default.
		if (checked.isIsringtones()) {
			RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri);
		}
		if (checked.isIsnotifications()) {
			RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, uri);
		}
		if (checked.isIsalarms()) {
			RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, uri);
		}
		Toast.makeText(context, "设置铃声成功", Toast.LENGTH_SHORT).show();
	}
}
