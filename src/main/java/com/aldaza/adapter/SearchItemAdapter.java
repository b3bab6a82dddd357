/*
 * Adds paging to the download adapter for a name search. While more pages may exist, getCount adds
 * one loading row, and drawing that row starts a LoadTask for the next pageByName page. The task's
 * result appends rows, and a short or missing page clears more, which removes the loading row. The
 * loading flag stops a second task from starting while one is still in flight.
 */
package com.aldaza.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.aldaza.utils.RpcUtils2;
import com.iring.entity.Music;
import com.iring.rpc.MusicRpc;

import java.util.List;

/**
 * The music whose names hold a word, loaded a page at a time: while more may come, a loading row
 * ends the list, and its coming into view loads the next page.
 */
public class SearchItemAdapter extends MusicItemListAdapter {
	private static final int PAGE_SIZE = 20;
	private final ListView listView;
	private final int loadingLayout;
	private final String name;
	/**
	 * Index of the next page to request; MusicDao pages count from 0.
	 */
	private int page = 0;
	private boolean more = true;
	private boolean loading = false;

	public SearchItemAdapter(ListView listView, Context context, int loadingLayout, String name) {
		super(context);
		this.listView = listView;
		this.loadingLayout = loadingLayout;
		this.name = name;
	}

	@Override
	public int getCount() {
		// With 40 rows loaded and more expected, the count is 41 and position 40 is the loading
		// row.
		return super.getCount() + (more ? 1 : 0);
	}

	@Override
	public int getViewTypeCount() {
		// Two view types keep the list from recycling a loading row as a music row, or the
		// reverse.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position < super.getCount() ? 0 : 1;
	}

	@Override
	public boolean isEnabled(int position) {
		// The loading row can't be tapped.
		return position < super.getCount();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position < super.getCount()) {
			return super.getView(position, convertView, parent);
		}
		if (!loading) {
			loading = true;
			new LoadTask().execute();
		}
		// Only the loading type reaches this line, so a recycled view here is already a loading
		// row.
		return convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(loadingLayout, listView, false);
	}

	private class LoadTask extends AsyncTask<Void, Void, List<Music>> {
		@Override
		protected List<Music> doInBackground(Void... params) {
			MusicRpc rpc = RpcUtils2.getMusicDao().pageByName(name, PAGE_SIZE, page);
			return rpc == null ? null : rpc.getDatas();
		}

		@Override
		protected void onPostExecute(List<Music> result) {
			loading = false;
			// A short or missing page is the last one.
			more = result != null && result.size() == PAGE_SIZE;
			// Auto-notify is off, so addAll and the changed count reach the list through one
			// notifyDataSetChanged.
			setNotifyOnChange(false);
			if (result != null) {
				// A missing result leaves page unchanged.
				page++;
				addAll(result);
			}
			notifyDataSetChanged();
		}
	}
}
