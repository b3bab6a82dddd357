// Stand-in for the ACache library, which no registry serves: a cache over one folder of the
// app's cache dir. The code only opens it.
package org.afinal.simplecache;

import android.content.Context;

import java.io.File;

public class ACache {
	private final File dir;

	private ACache(File dir) {
		this.dir = dir;
	}

	public static ACache get(Context ctx, String cacheName) {
		File dir = new File(ctx.getCacheDir(), cacheName);
		dir.mkdirs();
		return new ACache(dir);
	}
}
