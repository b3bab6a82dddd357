/*
 * Exercises the JSON-RPC invokers behind the music DAO. Calls go to the stub server, and each
 * answer is kept so a later call can be answered from that copy when the server is stopped,
 * answers with an error, or the device is offline. The dao helper builds an invoker on the test
 * application context around a given transport. Other tests pass lambda transports that record
 * requests or fail on purpose, which pins down the attempt counts, void calls and the default
 * values for primitive results.
 */
package com.braletec.imusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.aldaza.content.content;
import com.aldaza.utils.RpcUtils2;
import com.iring.dao.MusicDao;

import org.json.rpc.client.AndroidCacheJsonRpcInvoker;
import org.json.rpc.client.AndroidJsonRpcInvoker;
import org.json.rpc.client.HttpJsonRpcClientTransport;
import org.json.rpc.client.JsonRpcClientTransport;
import org.json.rpc.commons.GsonTypeChecker;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class JsonRpcTest extends AppTestBase {
	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * Builds a MusicDao for the service name "music" with the constructor that takes no attempt
	 * limit; the last test shows that this invoker makes one attempt per call.
	 */
	private MusicDao dao(JsonRpcClientTransport transport) {
		return new AndroidJsonRpcInvoker(new GsonTypeChecker(), app).get(transport, "music", MusicDao.class);
	}

	@Test
	public void pagesComeFromTheServerThenFromTheCache() {
		// These first calls reach the live server, and each answer is stored for later reads.
		assertEquals("Classic Bell", RpcUtils2.getMusicDao().pageByType(1, 50, 0).getDatas().get(0).name);
		assertEquals(50, RpcUtils2.getMusicDao().pageByType(0, 50, 0).getDatas().size());
		// Page index 1 of type 0 holds the remaining 5 rows, so type 0 has 55 entries at 50 per
		// page.
		assertEquals(5, RpcUtils2.getMusicDao().pageByType(0, 50, 1).getDatas().size());
		// After the stop, type 1 page 0 comes from the copy stored by the first call; type 2 was
		// never fetched, so it gives null instead of throwing.
		server.stop();
		assertEquals(4, RpcUtils2.getMusicDao().pageByType(1, 50, 0).getDatas().size());
		assertNull(RpcUtils2.getMusicDao().pageByType(2, 50, 0));
	}

	/** A service with a void method and a primitive result. */
	public interface Counter {
		void reset(String name);

		/**
		 * The int result lets tests check what an invoker returns when it has no answer to
		 * convert: 0 rather than a null.
		 */
		int count(String name);
	}

	@Test
	public void theCacheInvokerReadsOnlyTheCache() {
		// Fills the stored copy through the network invoker; the cache invoker below gets a null
		// transport and can only answer from that copy.
		RpcUtils2.getMusicDao().pageByName("dj", 20, 0);
		MusicDao cached = new AndroidCacheJsonRpcInvoker(new GsonTypeChecker(), app).get(null, "music", MusicDao.class);
		assertEquals("DJ Beat", cached.pageByName("dj", 20, 0).getDatas().get(0).name);
		// Page 1 was never fetched, so there is nothing stored and the result is null.
		assertNull(cached.pageByName("dj", 20, 1));
		// A service with no stored answers still returns 0 for an int method.
		Counter counter = new AndroidCacheJsonRpcInvoker(new GsonTypeChecker(), app).get(null, "counter", Counter.class);
		assertEquals(0, counter.count(null));
	}

	@Test
	public void theNoArgumentInvokersWorkOnTheAppContext() throws Exception {
		// The no-argument constructors obtain the application context themselves; the HTTP
		// transport targets the rpc path of the configured server.
		JsonRpcClientTransport http = new HttpJsonRpcClientTransport(new URL(content.server + "rpc"));
		assertEquals("Classic Bell", new AndroidJsonRpcInvoker().get(http, "music", MusicDao.class)
				.pageByType(1, 50, 0).getDatas().get(0).name);
		assertEquals("Classic Bell", new AndroidCacheJsonRpcInvoker().get(null, "music", MusicDao.class)
				.pageByType(1, 50, 0).getDatas().get(0).name);
	}

	@Test
	public void aVoidCallIsSentOnceAndAFailedPrimitiveCallGivesItsDefault() {
		final List<String> sent = new ArrayList<String>();
		// The middle constructor argument is the attempt limit, 3; the lambda records every
		// request and gives a result only to reset.
		Counter counter = new AndroidJsonRpcInvoker(new GsonTypeChecker(), 3, app).get(request -> {
			sent.add(request);
			return request.contains("reset") ? "{\"id\":1,\"result\":null}" : "{\"id\":1,\"error\":\"down\"}";
		}, "counter", Counter.class);
		counter.reset(null);
		// A void call that gets a result is sent exactly once.
		assertEquals(1, sent.size());
		// count only ever gets an error answer, and its int result falls back to 0.
		assertEquals(0, counter.count("x"));
	}

	@Test
	public void anErrorAnswerGivesTheCachedCopy() {
		// Stores type 4 page 0 from the server first; after that, the failing transport answers
		// every request with a full JSON-RPC error object, and the invoker falls back to the
		// stored 2-row page.
		RpcUtils2.getMusicDao().pageByType(4, 50, 0);
		MusicDao failing = dao(request -> "{\"id\":1,\"error\":{\"code\":-1,\"message\":\"down\",\"data\":{\"a\":1}}}");
		assertEquals(2, failing.pageByType(4, 50, 0).getDatas().size());
		// Type 3 was never stored, so the error leads to null.
		assertNull(failing.pageByType(3, 50, 0));
	}

	@Test
	public void offlineCallsReadTheCacheWithoutARequest() {
		RpcUtils2.getMusicDao().pageByType(2, 50, 0);
		// The request count is taken before going offline; it must not change while the stored
		// 3-row page is returned, which shows the transport is skipped entirely.
		int before = server.requests.size();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(3, RpcUtils2.getMusicDao().pageByType(2, 50, 0).getDatas().size());
		assertEquals(before, server.requests.size());
	}

	@Test
	public void failedCallsAreTriedUpToMaxWorkTime() {
		final int[] calls = { 0 };
		// Throws IOException on calls 1 and 2 and returns on call 3, so with the limit of 3 the
		// call succeeds on its last attempt.
		JsonRpcClientTransport flaky = request -> {
			calls[0]++;
			if (calls[0] < 3) {
				throw new java.io.IOException("timeout");
			}
			return "{\"id\":1,\"result\":{\"datas\":[{\"id\":9,\"name\":\"x\"}]}}";
		};
		MusicDao dao = new AndroidJsonRpcInvoker(new GsonTypeChecker(), 3, app).get(flaky, "music", MusicDao.class);
		assertEquals("x", dao.pageByType(5, 50, 0).getDatas().get(0).name);
		assertEquals(3, calls[0]);
		// Starting at -10 keeps every attempt below 3, so the transport always throws; the count
		// reaching -9 proves that one attempt was made, and type 5 page 1 has no stored copy, so
		// the result is null.
		calls[0] = -10;
		MusicDao once = dao(flaky);
		assertNull(once.pageByType(5, 50, 1));
		assertEquals(-9, calls[0]);
	}
}
