/*
 * A word comes from the trimmed, non-empty text box or from a tap on a recent word. search stores
 * it with the current time in WordDao, refreshes the recent grid and then opens SearchListUI with
 * the word as "name". The grid shows at most RECENT_WORDS words, newest first, read back from the
 * database each time.
 */
package com.braletec.imusic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import com.ada.dao.Word;
import com.ada.dao.WordDao;
import com.telrevex.irings.R;

/**
 * Search tab: a word opens its results; below, the recent words, each a tap away.
 */
public class SearchUI extends Activity {
	private static final int RECENT_WORDS = 12;
	private EditText input;
	private ArrayAdapter<Word> recent;
	private WordDao dao;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_searchs);
		dao = new WordDao(this);
		input = (EditText) findViewById(R.id.input);
		findViewById(R.id.search_go_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String name = input.getText().toString().trim();
				// Whitespace-only input is empty after trim and gets a toast instead of a search.
				if (name.length() == 0) {
					Toast.makeText(SearchUI.this, "请输入铃声名称", Toast.LENGTH_SHORT).show();
					return;
				}
				search(name);
			}
		});
		GridView gridView = (GridView) findViewById(R.id.gridView1);
		recent = new ArrayAdapter<Word>(this, android.R.layout.simple_list_item_1);
		gridView.setAdapter(recent);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Searching a recent word again moves it to the front, because addToTrack replaces
				// its row with a new time.
				search(recent.getItem(position).getName());
			}
		});
		showRecent();
	}

	/**
	 * Clearing first makes the grid mirror the database instead of piling up copies.
	 */
	private void showRecent() {
		recent.clear();
		recent.addAll(dao.findRecent(RECENT_WORDS));
	}

	private void search(String name) {
		Word word = new Word();
		word.setName(name);
		word.setSearchtime(System.currentTimeMillis());
		// The word is stored before the refresh so the grid already shows it.
		dao.addToTrack(word);
		showRecent();
		Intent intent = new Intent(this, SearchListUI.class);
		intent.putExtra("name", name);
		startActivity(intent);
	}
}
