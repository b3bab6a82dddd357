/*
 * Keeps the search history in an SQLite table "word" keyed by the word itself. addToTrack inserts
 * a row or replaces it with the newer time, and findRecent reads rows back newest first. Both open
 * the database through SQLiteOpenHelper, which calls onCreate to make the table on first use.
 */
package com.ada.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history, one row per word.
 */
public class WordDao extends SQLiteOpenHelper {

	public WordDao(Context context) {
		// The database file is "words.db" at schema version 1, and onCreate runs only when that
		// file doesn't exist yet.
		super(context, "words.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table word (name text primary key, searchtime integer)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Keeps the word; a word searched again only gets its new time. */
	public void addToTrack(Word word) {
		ContentValues values = new ContentValues();
		values.put("name", word.getName());
		values.put("searchtime", word.getSearchtime());
		// CONFLICT_REPLACE acts on the name primary key, so searching "rain" twice leaves one row
		// holding the later time.
		getWritableDatabase().insertWithOnConflict("word", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/** The most recently searched words, newest first. */
	public List<Word> findRecent(int max) {
		List<Word> words = new ArrayList<Word>();
		// The limit goes in as text; with max 12 and 20 rows stored, only the 12 largest
		// searchtimes come back.
		Cursor c = getReadableDatabase().query("word", new String[] { "name", "searchtime" }, null, null, null,
				null, "searchtime desc", String.valueOf(max));
		try {
			while (c.moveToNext()) {
				Word word = new Word();
				word.setName(c.getString(0));
				word.setSearchtime(c.getLong(1));
				words.add(word);
			}
		} finally {
			c.close();
		}
		return words;
	}
}
