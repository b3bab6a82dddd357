/*
 * Covers the MainUI options menu and the screens it leads to. These are three pickers for the
 * default ringtone, alarm and notification sounds, the settings checkbox that clears the cache at
 * the next LoginUI start, and the about and feedback entries. Also covered are cache clearing with
 * its progress dialog, the volume sliders, and the crash handler that opens BugReportActivity.
 * Sounds are real rows inserted into the shadow MediaStore, so default URIs can be compared.
 * Started activities are taken one at a time from the start queue and launched where a test needs
 * their screen.
 */
package com.braletec.imusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.provider.MediaStore;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aldaza.content.content;
import com.braletec.imusic.activity.About;
import com.braletec.imusic.activity.BugReportActivity;
import com.braletec.imusic.activity.LoginUI;
import com.braletec.imusic.activity.MainUI;
import com.braletec.imusic.activity.SettingsActivity;
import com.telrevex.irings.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class MenuTest extends AppTestBase {
	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * Each call builds a new MainUI through the full create-to-resume lifecycle.
	 */
	private MainUI main() {
		return Robolectric.buildActivity(MainUI.class).setup().get();
	}

	/**
	 * Inserts an audio row into external media and returns its content URI, so each step has a
	 * distinct URI to set and compare.
	 */
	private Uri sound(String name) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
		return app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
	}

	@Test
	public void pickersMakeThePickedSoundTheirDefault() {
		MainUI main = main();
		ShadowActivity shadow = shadowOf(main);
		int[] items = { R.id.phone, R.id.alert, R.id.notice };
		int[] types = { RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_ALARM, RingtoneManager.TYPE_NOTIFICATION };
		// The arrays line up, so each menu item opens the picker for the matching RingtoneManager
		// type.
		for (int i = 0; i < 3; i++) {
			Uri before = sound("before" + i + ".mp3");
			RingtoneManager.setActualDefaultRingtoneUri(app, types[i], before);
			shadow.clickMenuItem(items[i]);
			Intent picker = shadow.getNextStartedActivityForResult().intent;
			assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
			assertEquals(types[i], picker.getIntExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, -1));
			// The picker is started with the current default as its existing choice.
			assertEquals(before, picker.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI));
			// Neither an OK result without a picked URI nor a canceled result that carries one may
			// change the default.
			shadow.receiveResult(picker, Activity.RESULT_OK, new Intent());
			shadow.receiveResult(picker, Activity.RESULT_CANCELED, new Intent()
					.putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, sound("other.mp3")));
			assertEquals(before, RingtoneManager.getActualDefaultRingtoneUri(app, types[i]));
			Uri picked = sound("picked" + i + ".mp3");
			// Only an OK result with EXTRA_RINGTONE_PICKED_URI replaces the default for that type.
			shadow.receiveResult(picker, Activity.RESULT_OK,
					new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked));
			assertEquals(picked, RingtoneManager.getActualDefaultRingtoneUri(app, types[i]));
		}
	}

	@Test
	public void settingsTurnOnTheClearingOfTheCacheAtStart() throws Exception {
		MainUI main = main();
		shadowOf(main).clickMenuItem(R.id.setting);
		SettingsActivity settings = launch(nextStarted());
		// isclearcache starts unchecked; checking it here is what the later LoginUI start acts on.
		CheckBoxPreference clear = (CheckBoxPreference) settings.getPreferenceScreen().findPreference("isclearcache");
		assertFalse(clear.isChecked());
		clear.setChecked(true);
		// The .txt file must be gone after the start while the .mp3 must stay, so only text files
		// count as cache.
		File cache = saved("a.txt", "[]");
		File audio = saved("a.mp3", "a");
		Robolectric.buildActivity(LoginUI.class).setup();
		assertFalse(cache.exists());
		assertTrue(audio.exists());
	}

	@Test
	public void aboutAndFeedback() throws Exception {
		MainUI main = main();
		shadowOf(main).clickMenuItem(R.id.about);
		About about = launch(nextStarted());
		assertNotNull(find(about, app.getString(R.string.about_text)));
		shadowOf(main).clickMenuItem(R.id.messageback);
		// Feedback starts a chooser whose EXTRA_INTENT is an ACTION_SEND mail whose first
		// recipient is the support address.
		Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("support@ringtones.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	/**
	 * Looks through the whole window for views whose text contains the string; returns the first
	 * one cast to TextView, or null if none is found.
	 */
	private static TextView find(Activity activity, String text) {
		java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
		activity.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
		return found.isEmpty() ? null : (TextView) found.get(0);
	}

	@Test
	public void clearCacheDeletesTheTextFilesOnly() throws Exception {
		File cache = saved("a.txt", "[]");
		File audio = saved("a.mp3", "a");
		MainUI main = main();
		shadowOf(main).clickMenuItem(R.id.clearcache);
		// The progress dialog shows right after the click and the clearing finishes later, so the
		// test polls for the success toast and then expects the dialog to be gone.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		waitUntil(() -> "清理缓存成功".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(progress.isShowing());
		assertFalse(cache.exists());
		assertTrue(audio.exists());
	}

	@Test
	public void clearCacheSucceedsWithoutTheFolder() {
		// Points the save folder at a directory that does not exist; clearing must still end with
		// the success toast.
		content.SAVEDIR = content.SAVEDIR + "missing/";
		shadowOf(main()).clickMenuItem(R.id.clearcache);
		waitUntil(() -> "清理缓存成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void volumeSlidersShowAndSetEachStream() {
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		// The alarm stream is preset to 3 so slider3 must read it back; slider4 is bound to the
		// music stream.
		audio.setStreamVolume(AudioManager.STREAM_ALARM, 3, 0);
		shadowOf(main()).clickMenuItem(R.id.showcontrol);
		Dialog dialog = ShadowDialog.getLatestDialog();
		SeekBar alarm = (SeekBar) dialog.findViewById(R.id.slider3);
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), alarm.getMax());
		assertEquals(3, alarm.getProgress());
		SeekBar music = (SeekBar) dialog.findViewById(R.id.slider4);
		// The listener is called with fromUser true; STREAM_MUSIC becomes 5 while the alarm stream
		// stays at 3, so each slider changes only its own stream.
		shadowOf(music).getOnSeekBarChangeListener().onProgressChanged(music, 5, true);
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_ALARM));
	}

	@Test
	public void aCrashOpensTheReportThatSendMails() throws Exception {
		// After LoginUI's setup the default uncaught exception handler starts BugReportActivity;
		// calling the handler directly simulates a crash on this thread.
		Robolectric.buildActivity(LoginUI.class).setup();
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
				new IllegalStateException("boom"));
		Intent report = nextStarted();
		assertEquals(BugReportActivity.class.getName(), report.getComponent().getClassName());
		BugReportActivity bug = launch(report);
		assertTrue(((TextView) bug.findViewById(R.id.report_text)).getText().toString().contains("boom"));
		// Sending restarts LoginUI first and then offers a mail chooser whose text holds the
		// exception and the phone type section; the report screen then finishes.
		bug.findViewById(R.id.send_report).performClick();
		assertEquals(LoginUI.class.getName(), nextStarted().getComponent().getClassName());
		Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("IllegalStateException: boom"));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("手机类型"));
		assertTrue(bug.isFinishing());
	}

	@Test
	public void cancelOfTheReportGoesToLoginWithoutMail() throws Exception {
		Robolectric.buildActivity(LoginUI.class).setup();
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException());
		BugReportActivity bug = launch(nextStarted());
		// Cancel restarts LoginUI and starts nothing after it, so no mail is offered.
		bug.findViewById(R.id.cancel_report).performClick();
		assertEquals(LoginUI.class.getName(), nextStarted().getComponent().getClassName());
		assertEquals(null, nextStarted());
	}
}
