/*
 * Fills a MusicItemListAdapter with one random music per type from MusicService. The music is
 * fetched on a background thread and each one is published as it arrives. The adapter is also the
 * click listener, so a tap downloads the music and plays it.
 */
package com.braletec.imusic.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;

import com.aldaza.adapter.MusicItemListAdapter;
import com.aldaza.service.MusicService;
import com.aldaza.utils.Messages;
import com.iring.entity.Music;
import com.telrevex.irings.R;

/**
 * Recommended tab: one random music of each type.
 */
public class GoodsUI extends Activity {
	private MusicItemListAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_goods);
		ListView listView = (ListView) findViewById(R.id.goods);
		adapter = new MusicItemListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(adapter);
		new LoadDataTask().execute();
	}

	private class LoadDataTask extends AsyncTask<Void, Music, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			// Types run from 0 to TYPES.length - 1; a type with no music yields null and is
			// skipped, so six types can give fewer rows.
			for (int type = 0; type < Messages.TYPES.length; type++) {
				Music music = MusicService.randombytype(type);
				if (music != null) {
					publishProgress(music);
				}
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Music... values) {
			// onProgressUpdate runs on the UI thread, so rows are added there in type order.
			adapter.add(values[0]);
		}
	}
}
