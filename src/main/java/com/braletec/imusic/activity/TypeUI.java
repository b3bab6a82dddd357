/*
 * Lists Messages.TYPES and opens MusicListUI for the tapped type.
 */
package com.braletec.imusic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.aldaza.utils.Messages;
import com.telrevex.irings.R;

/**
 * Type tab: a tap on a type opens its music list.
 */
public class TypeUI extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_typelist);
		ListView listView = (ListView) findViewById(R.id.muics);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, Messages.TYPES));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(TypeUI.this, MusicListUI.class);
				// The row position is the type number because a type's number is its index in
				// TYPES; position 2 is "Film & TV".
				intent.putExtra("type", position);
				startActivity(intent);
			}
		});
	}
}
