package com.aldaza.utils;

import com.aldaza.content.content;

import org.json.rpc.commons.Utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Text bodies kept in content.SAVEDIR, one "md5(key).txt" file per key.
 */
public class DiskTextCache {

	private File file(String key) {
		// Hashing gives every key a usable file name; the .txt suffix is what LocMusicAdapter
		// leaves out.
		return new File(content.SAVEDIR, Utils.getMD5Str(key) + ".txt");
	}

	/** Returns null when the key has no readable file. */
	public String get(String key) {
		try {
			return new String(Files.readAllBytes(file(key).toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return null;
		}
	}

	public void putOverride(String key, String body) {
		File file = file(key);
		try {
			// Creates SAVEDIR if missing; a failed write is only printed.
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
