/*
 * Checks MusicService's static calls against the stub server's catalogue, along with its two
 * levels of caching. One is the static map named caches, held in memory, and the other is a stored
 * copy that survives clearing that map. newProcess empties the map by reflection before each test
 * and again mid-test, so a repeated call can be traced to memory, the stored copy or a new
 * request. requests counts server hits by API path prefix.
 */
package com.braletec.imusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.aldaza.service.MusicService;
import com.iring.entity.Music;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

public class MusicServiceTest extends AppTestBase {

	/** A new process: MusicService's memory cache starts empty. */
	@Before
	public void newProcess() {
		ReflectionHelpers.<Map<?, ?>>getStaticField(MusicService.class, "caches").clear();
	}

	private long requests(String api) {
		// Counts recorded request paths that start with "/" followed by the API name.
		return server.requests.stream().filter(r -> r.startsWith("/" + api)).count();
	}

	@Test
	public void musicServiceAnswersFromTheCatalogue() {
		assertEquals(27, MusicService.count(1));
		assertEquals(55, MusicService.counttype(0));
		List<Music> page = MusicService.page(1, 1);
		assertEquals(10, page.size());
		assertEquals("Pop Song 22", page.get(0).name);
		List<Music> typePage = MusicService.pagetype(0, 1);
		assertEquals(4, typePage.size());
		assertEquals("/audio/tone1.mp3", typePage.get(0).url);
		assertEquals(Integer.valueOf(3), MusicService.randombytype(3).type);
		// erro sends the given id to the server, which adds it to its reports list.
		MusicService.erro(7);
		assertEquals(List.of(7), server.reports);
	}

	@Test
	public void randomOfATypeWithoutMusicIsNull() {
		assertNull(MusicService.randombytype(5));
	}

	@Test
	public void cachedAnswersNeedNoRequest() {
		assertEquals(4, MusicService.counttype(1));
		assertEquals(4, MusicService.counttype(1));
		assertEquals(1, requests("MusicTypeCountApi"));
		newProcess();
		assertEquals(4, MusicService.counttype(1));
		assertEquals(1, requests("MusicTypeCountApi"));
		// pagetype(0, 3) answered again after the map is cleared still adds no second request.
		assertEquals(3, MusicService.pagetype(0, 3).size());
		newProcess();
		assertEquals(3, MusicService.pagetype(0, 3).size());
		assertEquals(1, requests("MusicTypePageApi"));
	}

	@Test
	public void shortCachedPagesAreFetchedAgain() {
		// A short (here empty) page is not reused from the cache: the second call fetches it
		// again, making two requests.
		assertEquals(0, MusicService.pagetype(0, 5).size());
		assertEquals(0, MusicService.pagetype(0, 5).size());
		assertEquals(2, requests("MusicTypePageApi"));
	}

	@Test
	public void unreachableServerGivesZeroAndNull() {
		// With the server stopped, count falls back to 0 and the list and single-item calls return
		// null rather than throwing.
		server.stop();
		assertEquals(0, MusicService.count(1));
		assertNull(MusicService.page(0, 1));
		assertNull(MusicService.randombytype(0));
	}
}
