/*
 * Lists search results for the string extra "name", which is also shown as the screen title. The
 * list view, this activity, a loading row layout and the name all go to SearchItemAdapter, which
 * also answers item clicks.
 */
package com.braletec.imusic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.aldaza.adapter.SearchItemAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrevex.irings.R;

public class SearchListUI extends AnalyticsUI {
	private PullToRefreshListView mPullRefreshListView;
	private ListView listView;
    private TextView titleTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_music_list);
        Intent intent = getIntent();
        // The intent must carry extras. If the name is missing, the title and the adapter both get
        // null.
        String type = intent.getExtras().getString("name");
		mPullRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
		listView = mPullRefreshListView.getRefreshableView();
        this.titleTextView = (TextView)findViewById(R.id.typetitle);
        titleTextView.setText(type);
        SearchItemAdapter adapter = new SearchItemAdapter(listView,SearchListUI.this, R.layout.loading_ctl,type);
        listView.setAdapter(adapter);
        // Unlike MusicListUI, this screen sets no refresh listener on the pull list.
        listView.setOnItemClickListener(adapter);
        listView.setDividerHeight(0);
    }

	public void onDisplayAd() {
	}

	public void onClickAd() {
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
}
