package com.aldaza.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.aldaza.content.content;
import com.aldaza.widget.LocalMusicItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rows of the downloaded files of content.SAVEDIR, by name; its .txt cache files are left out.
 */
public class LocMusicAdapter extends ArrayAdapter<LocalMusicItem> {
	/**
	 * Static and replaced on each load, so the player walks the list from the latest load by any
	 * adapter.
	 */
	private static List<LocalMusicItem> datas = new ArrayList<LocalMusicItem>();

	public LocMusicAdapter(Context context) {
		super(context, android.R.layout.simple_list_item_1);
	}

	/** The list as last loaded, which the player's prev and next walk. */
	public static List<LocalMusicItem> getDatas() {
		return datas;
	}

	public static List<LocalMusicItem> loadDatas() {
		List<LocalMusicItem> items = new ArrayList<LocalMusicItem>();
		// listFiles gives null when SAVEDIR is missing or unreadable; the list is then empty.
		File[] files = new File(content.SAVEDIR).listFiles();
		if (files != null) {
			// Sorted, so the same files always give the same indexes.
			Arrays.sort(files);
			for (File f : files) {
				// The .txt files are DiskTextCache entries, not music.
				if (f.isFile() && !f.getName().endsWith(".txt")) {
					items.add(new LocalMusicItem(f.getName()));
				}
			}
		}
		datas = items;
		return items;
	}

	public void reload() {
		clear();
		addAll(loadDatas());
	}
}
