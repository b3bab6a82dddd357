/*
 * Robolectric tests that drive MainUI's tabs against the stub server that AppTestBase sets up.
 * They cover the recommended tab, type lists paging by pull-to-refresh, a download with its
 * dialog, cancelling, reporting a failed download and the downloads tab reloading. Helpers turn
 * data rows into list positions and back, because MusicListUI's list carries header and footer
 * views around its rows.
 */
package com.braletec.imusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.aldaza.content.content;
import com.braletec.imusic.activity.LocalMusicPlayer;
import com.braletec.imusic.activity.MainUI;
import com.braletec.imusic.activity.MusicListUI;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iring.entity.Music;
import com.telrevex.irings.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class BrowseTest extends AppTestBase {

	private MainUI main() {
		return Robolectric.buildActivity(MainUI.class).setup().get();
	}

	/**
	 * The type tab is tab 1, and a click at position type opens MusicListUI. The test launches it
	 * from the recorded intent and waits until there is at least one row beyond the headers and
	 * footers.
	 */
	private MusicListUI openType(MainUI main, int type) throws Exception {
		ListView types = tab(main, 1, R.id.muics);
		types.performItemClick(null, type, type);
		MusicListUI list = launch(nextStarted());
		ListView rows = list(list);
		waitUntil(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
		return list;
	}

	private static ListView list(MusicListUI list) {
		return ((PullToRefreshListView) list.findViewById(R.id.pull_refresh_list)).getRefreshableView();
	}

	private static int rows(ListView list) {
		// Counts data rows only: a count of 52 with one header and one footer gives 50.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private static void tap(ListView list, int row) {
		// Offsets by the headers so row 0 is the first music, matching how MusicItemListAdapter
		// reads the item through getItemAtPosition.
		list.performItemClick(null, list.getHeaderViewsCount() + row, row);
	}

	@Test
	public void recommendedTabListsOneMusicOfEachTypeWithAny() {
		ListView goods = tab(main(), 0, R.id.goods);
		// Six types are asked for but only five rows are expected, and their types must be exactly
		// 0 to 4.
		waitUntil(() -> goods.getCount() == 5);
		Set<Integer> types = new HashSet<Integer>();
		for (int i = 0; i < 5; i++) {
			types.add(((Music) goods.getItemAtPosition(i)).type);
		}
		assertEquals(Set.of(0, 1, 2, 3, 4), types);
	}

	@Test
	public void typeOpensItsListAndEachPullAddsAPage() throws Exception {
		MusicListUI list = openType(main(), 0);
		assertEquals("Pop", ((TextView) list.findViewById(R.id.typetitle)).getText().toString());
		ListView rows = list(list);
		// The first load shows 50 rows; one pull adds the next page and brings the count to 55.
		assertEquals(50, rows(rows));
		PullToRefreshListView pull = (PullToRefreshListView) list.findViewById(R.id.pull_refresh_list);
		list.onRefresh(pull);
		waitUntil(() -> rows(rows) == 55);
		// With the server stopped the next pull fails; the test waits for refreshing to end, then
		// expects 55 rows with "Pop Song 55" still last.
		server.stop();
		list.onRefresh(pull);
		waitUntil(() -> !pull.isRefreshing());
		assertEquals(55, rows(rows));
		assertEquals("Pop Song 55", rows.getItemAtPosition(rows.getHeaderViewsCount() + 54).toString());
	}

	@Test
	public void aPullBeforeTheFirstPageArrivesLoadsThePageAfterIt() {
		// Only create() runs, so the pull comes before the first page arrives; exactly 55 rows
		// means the first page and the one after it each load once.
		MusicListUI list = Robolectric.buildActivity(MusicListUI.class,
				new Intent(RuntimeEnvironment.getApplication(), MusicListUI.class).putExtra("type", 0)).create().get();
		list.onRefresh((PullToRefreshListView) list.findViewById(R.id.pull_refresh_list));
		ListView rows = list(list);
		waitUntil(() -> rows(rows) >= 55);
		assertEquals(55, rows(rows));
	}

	@Test
	public void aTapDownloadsTheMusicAndPlaysIt() throws Exception {
		MusicListUI list = openType(main(), 1);
		tap(list(list), 0);
		// onPreExecute shows the dialog at once, before any bytes arrive.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Waits for the full 16263-byte body; being the only file in SAVEDIR, it sits at index 0.
		waitUntil(() -> new File(content.SAVEDIR, "Classic Bell.mp3").length() == 16263);
		Intent player = nextStarted();
		assertEquals(LocalMusicPlayer.class.getName(), player.getComponent().getClassName());
		assertEquals("Classic Bell.mp3", player.getStringExtra("name"));
		assertEquals(0, player.getIntExtra("index", -1));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void cancelStopsTheDownload() throws Exception {
		MusicListUI list = openType(main(), 1);
		tap(list(list), 1);
		// The cancel button in the WorkDialog; after idle, sleep and idle again, the dialog must
		// be gone and no player started.
		ShadowDialog.getLatestDialog().findViewById(R.id.canclebutton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(nextStarted());
	}

	@Test
	public void aMissingFileIsReported() throws Exception {
		// Row 2 of type 3 is expected to fail, giving a toast that names it, one error report on
		// the server and no player.
		MusicListUI list = openType(main(), 3);
		tap(list(list), 2);
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Broken Tone"));
		assertEquals(1, server.reports.size());
		assertNull(nextStarted());
	}

	@Test
	public void downloadsTabListsTheAudioFilesAgainAfterADownload() throws Exception {
		// Two audio files and one .txt cache file; LocMusicAdapter drops the .txt file, so the tab
		// shows 2 rows.
		saved("a.mp3", "a");
		saved("b.mp3", "b");
		saved("0123.txt", "[]");
		ActivityController<MainUI> controller = Robolectric.buildActivity(MainUI.class).setup();
		ListView downs = tab(controller.get(), 3, R.id.downs);
		assertEquals(2, downs.getCount());
		// The downloads list has no headers, so position 1 is "b.mp3" with index 1.
		downs.performItemClick(null, 1, 1);
		Intent player = nextStarted();
		assertEquals(LocalMusicPlayer.class.getName(), player.getComponent().getClassName());
		assertEquals("b.mp3", player.getStringExtra("name"));
		assertEquals(1, player.getIntExtra("index", -1));
		ListView goods = tab(controller.get(), 0, R.id.goods);
		waitUntil(() -> goods.getCount() == 5);
		tap(goods, 0);
		// A started player means the download finished; pause and resume then run onResume's
		// reload, which finds the third file.
		waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		controller.pause().resume();
		assertEquals(3, downs.getCount());
	}
}
