/*
 * Shows a growing list of music for the category given by the int extra "type", loading pages in
 * the background and appending them to one adapter. onCreate loads the first page and each
 * pull-to-refresh loads the next. Both go through LoadDataTask, which asks the music DAO for 50
 * items of that type at the current page and adds them on the UI thread.
 */
package com.braletec.imusic.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.aldaza.ad_client.util.Utils;
import com.aldaza.adapter.MusicItemListAdapter;
import com.aldaza.utils.Messages;
import com.aldaza.utils.RpcUtils2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrevex.irings.R;
import com.iring.entity.Music;
import com.iring.rpc.MusicRpc;

import java.util.List;

public class MusicListUI extends AnalyticsUI implements PullToRefreshBase.OnRefreshListener<ListView>{
	int type;
	MusicItemListAdapter adapter;
	private PullToRefreshListView mPullRefreshListView;
	private ListView listView;
    boolean isfinish;
    private TextView titleTextView;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_music_list);
        Intent intent = getIntent();
        // The intent must carry extras with an int type. That value sets both the title text and
        // the query.
        type = intent.getExtras().getInt("type");
		mPullRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
		mPullRefreshListView.setOnRefreshListener(this);
		listView = mPullRefreshListView.getRefreshableView();
        this.titleTextView = (TextView)findViewById(R.id.typetitle);
        titleTextView.setText(Messages.getMessage(type));
        adapter = new MusicItemListAdapter(MusicListUI.this);
        listView.setAdapter(adapter);
        // The adapter that holds the rows also handles item clicks.
        listView.setOnItemClickListener(adapter);
        listView.setDividerHeight(0);
        new LoadDataTask().execute();
        new Utils.getBanner().execute(this);
		new Utils.getCP().execute(this);	
      }
    @Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull appends the next page to the bottom instead of reloading the list. For example,
		// the third pull after the first load asks for page 3.
		new LoadDataTask().execute();
	}
		
	
	/**
	 * Zero-based page index, shared by the initial load and every pull-to-refresh. Each task takes
	 * its page when it runs, so a pull before an earlier page arrives asks for the next one, and a
	 * failed page is not retried on the next pull.
	 */
	int page = 0;
	private class LoadDataTask extends AsyncTask<String, Void, List<Music>> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected List<Music> doInBackground(String... params) {
			List<Music> musics = null;
			// Each call asks for items 50 at a time, so page 2 covers positions 100 to 149 of the
			// category.
			MusicRpc rpc = RpcUtils2.getMusicDao().pageByType(type, 50, page++);
			if (rpc != null){
				musics = rpc.getDatas();
			}
			return musics;
		}

		@Override
		protected void onPostExecute(List<Music> result) {
		    // An empty or failed page adds nothing. onRefreshComplete still runs, so the pull
		    // indicator stops in every case.
		    if (result != null && result.size() > 0){
		    	for (Music music : result) {
					adapter.add(music);
				}
		    	adapter.notifyDataSetChanged();
			}
			mPullRefreshListView.onRefreshComplete();
		}
	}
}
