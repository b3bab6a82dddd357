package com.braletec.imusic;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.aldaza.content.content;
import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import com.telrevex.irings.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.MediaServer;

/**
 * The host's part for every test: the stub server that content points at, a mounted SD card with
 * an empty SAVEDIR, and LocalActivityManager working on SDK 35.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();
	protected MediaServer server;

	@Before
	public void setUpHost() throws IOException {
		server = new MediaServer(new File("stubs/stubserver"));
		content.server = server.url();
		// The url minus its last character; music urls are appended to it directly.
		content.mp3server = server.url().substring(0, server.url().length() - 1);
		// Ends in "/" because SAVEDIR is concatenated with file names.
		content.SAVEDIR = temp.newFolder("sd").getPath() + "/";
		// Mounted, so Utils.IsCanUseSdCard holds.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Turns the sandbox flag off through the static FEATURE_FLAGS, which LocalActivityManager
		// needs on SDK 35.
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
	}

	@After
	public void tearDownHost() {
		server.stop();
		// AnalyticsUI installs a process-wide handler; cleared so it does not carry into later
		// tests.
		Thread.setDefaultUncaughtExceptionHandler(null);
	}

	/** Runs the main looper, frames included, until the condition holds, while background tasks go on. */
	protected static void waitUntil(BooleanSupplier condition) {
		// 500 rounds of 20 ms idle plus 20 ms sleep, so about 20 s before failing.
		for (int i = 0; i < 500; i++) {
			// idleFor advances the clock so frames and delayed posts run, while the sleep gives
			// background threads real time.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		fail("condition never held");
	}

	/** A view of one of MainUI's tabs, each in a window of its own. */
	@SuppressWarnings("unchecked")
	protected static <T extends View> T tab(Activity main, int index, int id) {
		// Each tab is a child of the fliper; index picks the tab.
		return (T) ((ViewGroup) main.findViewById(R.id.fliper)).getChildAt(index).findViewById(id);
	}

	protected static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Starts the activity that the intent names, as the system would. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	protected static File saved(String name, String body) throws IOException {
		File file = new File(content.SAVEDIR, name);
		Files.write(file.toPath(), body.getBytes("UTF-8"));
		return file;
	}
}
