/*
 * Lists SAVEDIR's downloaded files through LocMusicAdapter and reloads them on every onResume, so
 * files downloaded while away show up. A tap passes the file name and its position to
 * LocalMusicPlayer.
 */
package com.braletec.imusic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.aldaza.adapter.LocMusicAdapter;
import com.telrevex.irings.R;

/**
 * Downloads tab: the downloaded files; a tap plays one.
 */
public class DownsUI extends Activity {
	private LocMusicAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_downs);
		ListView listView = (ListView) findViewById(R.id.downs);
		adapter = new LocMusicAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(DownsUI.this, LocalMusicPlayer.class);
				intent.putExtra("name", adapter.getItem(position).getFileName());
				// The list has no header rows, so position matches the index in LocMusicAdapter's
				// static list from the same load.
				intent.putExtra("index", position);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		adapter.reload();
	}
}
