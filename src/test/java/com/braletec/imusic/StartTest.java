/*
 * Robolectric tests that launch LoginUI with the clear-cache preference on or off, then check
 * which saved files survive its start and that it goes on to MainUI and finishes itself.
 */
package com.braletec.imusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.braletec.imusic.activity.LoginUI;
import com.braletec.imusic.activity.MainUI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

public class StartTest extends AppTestBase {

	/**
	 * Stores the isclearcache flag in the app's default preferences file (package name plus
	 * "_preferences"). It uses commit(), which writes synchronously, so the value is in place
	 * before setup() takes LoginUI through its create, start and resume steps.
	 */
	private LoginUI start(boolean clearCache) {
		RuntimeEnvironment.getApplication().getSharedPreferences("com.braletec.imusic_preferences", Context.MODE_PRIVATE)
				.edit().putBoolean("isclearcache", clearCache).commit();
		return Robolectric.buildActivity(LoginUI.class).setup().get();
	}

	@Test
	public void startClearsTheCacheThenOpensMainUI() throws Exception {
		File cache = saved("a.txt", "[]");
		File audio = saved("a.mp3", "x");
		LoginUI login = start(true);
		// Checked right after setup, before the main looper runs any posted work: the .txt file is
		// removed, but the .mp3 file is kept.
		assertFalse(cache.exists());
		assertTrue(audio.exists());
		// Advances the main looper by 200 ms, so work LoginUI posted with a delay up to that long
		// runs before the next started Intent is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		Intent next = nextStarted();
		assertEquals(MainUI.class.getName(), next.getComponent().getClassName());
		assertTrue(login.isFinishing());
	}

	@Test
	public void startKeepsTheCacheWhenTheSettingIsOff() throws Exception {
		File cache = saved("a.txt", "[]");
		// With the flag off, the same .txt file survives setup.
		start(false);
		assertTrue(cache.exists());
	}
}
