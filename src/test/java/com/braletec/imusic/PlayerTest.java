/*
 * Tests LocalMusicPlayer on two downloaded files registered with ShadowMediaPlayer, a.mp3 lasting
 * 3 s and b.mp3 lasting 3,725 s. It covers play, pause and seeking with the timer that updates the
 * current time, and stepping through the download list with prev and next. It also covers the
 * toggle buttons that pick which defaults summit sets, and the buttons that share, search, open
 * the browser or edit the file. The private myMediaPlayer field is read by reflection to check
 * playing state, position and release.
 */
package com.braletec.imusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ada.dao.WordDao;
import com.aldaza.adapter.LocMusicAdapter;
import com.aldaza.content.content;
import com.braletec.imusic.activity.LocalMusicPlayer;
import com.braletec.imusic.activity.SearchListUI;
import com.ringdroid.RingdroidEditActivity;
import com.ringdroid.RingdroidSelectActivity;
import com.telrevex.irings.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class PlayerTest extends AppTestBase {
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void twoDownloads() throws Exception {
		for (String name : new String[] { "a.mp3", "b.mp3" }) {
			saved(name, name);
			// Durations are in ms: 3000 for a.mp3 and 3725000 for b.mp3, which is 1 h 2 min 5 s
			// and appears as 1:02:05.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(content.SAVEDIR + name)),
					new ShadowMediaPlayer.MediaInfo(name.equals("a.mp3") ? 3000 : 3725000, 0));
		}
		LocMusicAdapter.loadDatas();
	}

	private LocalMusicPlayer play(String name, int index) throws Exception {
		// The screen takes the file name and its position in the download list as extras.
		return launch(new Intent(app, LocalMusicPlayer.class).putExtra("name", name).putExtra("index", index));
	}

	private static MediaPlayer player(LocalMusicPlayer p) {
		return ReflectionHelpers.getField(p, "myMediaPlayer");
	}

	private static String text(LocalMusicPlayer p, int id) {
		return ((TextView) p.findViewById(id)).getText().toString();
	}

	/**
	 * Advances the main looper clock so posted timer work runs without real waiting.
	 */
	private static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void playsPausesSeeksAndLoops() throws Exception {
		LocalMusicPlayer p = play("a.mp3", 0);
		// 3000 ms shows as 0:03; after 1100 ms of looper time the current time reads 0:01.
		assertEquals("0:03", text(p, R.id.totaltime));
		assertTrue(player(p).isPlaying());
		idleFor(1100);
		assertEquals("0:01", text(p, R.id.currenttime));
		ImageButton pause = (ImageButton) p.findViewById(R.id.pause);
		pause.performClick();
		assertFalse(player(p).isPlaying());
		// Pause swaps the button image to the platform play icon, and resuming swaps it back to
		// pause.
		assertEquals(android.R.drawable.ic_media_play, shadowOf(pause.getDrawable()).getCreatedFromResId());
		pause.performClick();
		assertTrue(player(p).isPlaying());
		assertEquals(android.R.drawable.ic_media_pause, shadowOf(pause.getDrawable()).getCreatedFromResId());
		SeekBar bar = (SeekBar) p.findViewById(R.id.progress);
		assertEquals(3000, bar.getMax());
		// A user move to 2500 seeks the player; 1000 ms later the 3000 ms track has passed its end
		// and restarted, so it is playing at a position under 1000.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 2500, true);
		idleFor(0);
		assertEquals(2500, player(p).getCurrentPosition());
		idleFor(1000);
		assertTrue(player(p).isPlaying());
		assertTrue(player(p).getCurrentPosition() < 1000);
	}

	@Test
	public void prevAndNextWalkTheDownloadsAndStopAtTheEnds() throws Exception {
		LocalMusicPlayer p = play("a.mp3", 0);
		// prev at index 0 only shows a toast and keeps a.mp3.
		p.findViewById(R.id.prev).performClick();
		assertEquals("已到第一首铃声", ShadowToast.getTextOfLatestToast());
		assertEquals("a.mp3", text(p, R.id.titleTextView));
		p.findViewById(R.id.next).performClick();
		assertEquals("b.mp3", text(p, R.id.titleTextView));
		// Idling lets the new track's duration reach the totaltime label.
		idleFor(0);
		assertEquals("1:02:05", text(p, R.id.totaltime));
		p.findViewById(R.id.share).performClick();
		Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		// Share and edit act on the current track, b.mp3, not the one the screen was launched
		// with.
		assertEquals(Uri.parse("file://" + content.SAVEDIR + "b.mp3"), send.getParcelableExtra(Intent.EXTRA_STREAM));
		p.findViewById(R.id.editButton).performClick();
		assertEquals(content.SAVEDIR + "b.mp3", nextStarted().getDataString());
		// next at the last index only shows a toast and keeps b.mp3.
		p.findViewById(R.id.next).performClick();
		assertEquals("已到最后一首铃声", ShadowToast.getTextOfLatestToast());
		assertEquals("b.mp3", text(p, R.id.titleTextView));
	}

	@Test
	public void onlyOneTimeLoopRunsItStopsAtPauseAndDestroyReleasesThePlayer() throws Exception {
		// Built through a controller so pause, stop and destroy can be driven by hand.
		ActivityController<LocalMusicPlayer> screen = Robolectric.buildActivity(LocalMusicPlayer.class,
				new Intent(app, LocalMusicPlayer.class).putExtra("name", "a.mp3").putExtra("index", 0)).setup();
		LocalMusicPlayer p = screen.get();
		p.findViewById(R.id.pause).performClick();
		idleFor(1000);
		assertEquals(View.INVISIBLE, p.findViewById(R.id.currenttime).getVisibility());
		// A track change after pausing, then an activity pause and 2 s of idling, precede destroy,
		// which leaves the player field null.
		p.findViewById(R.id.next).performClick();
		screen.pause();
		idleFor(2000);
		screen.stop().destroy();
		assertNull(player(p));
	}

	@Test
	public void summitSetsTheCheckedDefaultsOnly() throws Exception {
		LocalMusicPlayer p = play("a.mp3", 0);
		((ToggleButton) p.findViewById(R.id.alarmsButton)).setChecked(true);
		p.findViewById(R.id.summitButton).performClick();
		Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
		assertTrue(ringtone != null);
		assertEquals(ringtone, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM));
		assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_NOTIFICATION));
	}

	@Test
	public void summitWithNothingCheckedChangesNothing() throws Exception {
		LocalMusicPlayer p = play("a.mp3", 0);
		((ToggleButton) p.findViewById(R.id.ringtonesButton)).setChecked(false);
		p.findViewById(R.id.summitButton).performClick();
		assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
	}

	@Test
	public void workButtonsOpenTheirScreens() throws Exception {
		LocalMusicPlayer p = play("b.mp3", 1);
		p.findViewById(R.id.share).performClick();
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.parse("file://" + content.SAVEDIR + "b.mp3"), send.getParcelableExtra(Intent.EXTRA_STREAM));
		// searchmore saves the name as a recent search word before starting SearchListUI with it.
		p.findViewById(R.id.searchmore).performClick();
		assertEquals("b.mp3", new WordDao(p).findRecent(1).get(0).getName());
		Intent search = nextStarted();
		assertEquals(SearchListUI.class.getName(), search.getComponent().getClassName());
		assertEquals("b.mp3", search.getStringExtra("name"));
		// The baidu button starts an ACTION_VIEW intent whose URL ends with the word parameter set
		// to the file name.
		p.findViewById(R.id.baidu).performClick();
		Intent web = nextStarted();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertTrue(web.getDataString().endsWith("word=b.mp3"));
		p.findViewById(R.id.workspace).performClick();
		assertEquals(RingdroidSelectActivity.class.getName(), nextStarted().getComponent().getClassName());
		p.findViewById(R.id.editButton).performClick();
		Intent edit = nextStarted();
		assertEquals(RingdroidEditActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals(Intent.ACTION_EDIT, edit.getAction());
		assertEquals(content.SAVEDIR + "b.mp3", edit.getDataString());
		// Opening the editor leaves playback stopped; imageButton1 then releases the player and
		// finishes the screen.
		assertFalse(player(p).isPlaying());
		p.findViewById(R.id.imageButton1).performClick();
		assertNull(player(p));
		assertTrue(p.isFinishing());
	}
}
