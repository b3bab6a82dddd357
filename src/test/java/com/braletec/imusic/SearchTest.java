/*
 * Tests searching from MainUI's tab index 2. A word starts SearchListUI, which loads results page
 * by page into a pull-to-refresh list. A blank box only shows a toast. Recent words are kept once
 * each, newest first, in a grid that repeats the search on click. loadAll keeps scrolling until
 * the adapter's last row is no longer a disabled loading row, which is how a test reaches the
 * final page.
 */
package com.braletec.imusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ada.dao.Word;
import com.ada.dao.WordDao;
import com.braletec.imusic.activity.LocalMusicPlayer;
import com.braletec.imusic.activity.MainUI;
import com.braletec.imusic.activity.SearchListUI;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrevex.irings.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class SearchTest extends AppTestBase {

	private static void search(MainUI main, String word) throws InterruptedException {
		Thread.sleep(5);
		((EditText) tab(main, 2, R.id.input)).setText(word);
		tab(main, 2, R.id.search_go_btn).performClick();
	}

	private static ListView results(SearchListUI list) {
		return ((PullToRefreshListView) list.findViewById(R.id.pull_refresh_list)).getRefreshableView();
	}

	/** Scrolls to the end until no loading row is left; the number of result rows. */
	private static int loadAll(ListView list) {
		// The list wraps its adapter in a header adapter, so counts and enabled state come from
		// the wrapped adapter, while selection positions must add the header count.
		ListAdapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		waitUntil(() -> {
			int last = adapter.getCount() - 1;
			// Finished when the list is empty or its last row is enabled; otherwise the last row
			// is still the loading row, and selecting the row before it scrolls to the end so the
			// next page loads.
			if (last < 0 || adapter.isEnabled(last)) {
				return true;
			}
			list.setSelection(list.getHeaderViewsCount() + last - 1);
			return false;
		});
		// Once no loading row is left, every adapter row is a result.
		return adapter.getCount();
	}

	@Test
	public void aWordOpensItsResultsPageAfterPage() throws Exception {
		MainUI main = Robolectric.buildActivity(MainUI.class).setup().get();
		search(main, "song");
		Intent intent = nextStarted();
		assertEquals("song", intent.getStringExtra("name"));
		SearchListUI list = launch(intent);
		assertEquals("song", ((TextView) list.findViewById(R.id.typetitle)).getText().toString());
		ListView rows = results(list);
		// The first page must be in (over 21 rows) before the rest is loaded; the full result
		// count is 55.
		waitUntil(() -> rows.getCount() > 21);
		assertEquals(55, loadAll(rows));
		assertEquals("Pop Song 55", rows.getItemAtPosition(rows.getCount() - 2).toString());
		// Clicking row position 1 opens the player; the start happens later, so the test waits for
		// it.
		rows.performItemClick(null, 1, 0);
		waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		assertEquals(LocalMusicPlayer.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void aWordWithNoMatchEndsEmpty() throws Exception {
		SearchListUI list = launch(new Intent(RuntimeEnvironment.getApplication(), SearchListUI.class)
				.putExtra("name", "nothing like it"));
		ListView rows = results(list);
		// A word with no match ends in an empty list rather than staying on a loading row.
		assertEquals(0, loadAll(rows));
	}

	@Test
	public void anEmptyBoxOnlyToasts() throws Exception {
		MainUI main = Robolectric.buildActivity(MainUI.class).setup().get();
		// A word of spaces counts as empty: only a toast appears and no activity starts.
		search(main, "  ");
		assertEquals("请输入铃声名称", ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted());
	}

	@Test
	public void recentWordsAreKeptOnceNewestFirstAndSearchAgain() throws Exception {
		MainUI main = Robolectric.buildActivity(MainUI.class).setup().get();
		search(main, "dj");
		search(main, "bell");
		// Searching dj again moves it to the front instead of adding a second entry.
		search(main, "dj");
		GridView grid = tab(main, 2, R.id.gridView1);
		assertEquals(2, grid.getCount());
		assertEquals("dj", grid.getItemAtPosition(0).toString());
		assertEquals("bell", grid.getItemAtPosition(1).toString());
		List<Word> words = new WordDao(main).findRecent(10);
		assertEquals(2, words.size());
		assertTrue(words.get(0).getSearchtime() >= words.get(1).getSearchtime());
		// Drains the start queue so the next check sees only the intent from the grid click.
		while (nextStarted() != null) {
		}
		grid.performItemClick(null, 1, 1);
		assertEquals("bell", nextStarted().getStringExtra("name"));
	}
}
