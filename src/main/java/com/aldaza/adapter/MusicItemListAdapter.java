/*
 * Shows Music entries as plain text rows and, as its own item click listener, starts a
 * DownloadTask for the tapped entry. The task shows a WorkDialog while it fetches
 * content.mp3server plus the music's url with Jsoup in the background and writes the bytes to
 * SAVEDIR as name.mp3. On success it reloads LocMusicAdapter's list so it can hand the new file's
 * index in that list to LocalMusicPlayer. On failure it shows a toast and, unless cancelled,
 * reports the music id through MusicService.erro.
 */
package com.aldaza.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.aldaza.content.content;
import com.aldaza.dialog.WorkDialog;
import com.aldaza.service.MusicService;
import com.aldaza.widget.LocalMusicItem;
import com.braletec.imusic.activity.LocalMusicPlayer;
import com.iring.entity.Music;

import org.jsoup.Jsoup;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * Rows of music names; a tap downloads the music into content.SAVEDIR and opens the player on it.
 */
public class MusicItemListAdapter extends ArrayAdapter<Music> implements AdapterView.OnItemClickListener {

	public MusicItemListAdapter(Context context) {
		super(context, android.R.layout.simple_list_item_1);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list's own position counts header rows, so the item is taken through the list.
		new DownloadTask((Music) parent.getItemAtPosition(position)).execute();
	}

	private class DownloadTask extends AsyncTask<Void, Void, Boolean> {
		private final Music music;
		private final File file;
		private WorkDialog dialog;

		DownloadTask(Music music) {
			this.music = music;
			// The file is named after the music plus ".mp3", so "Classic Bell" is saved as
			// "Classic Bell.mp3".
			this.file = new File(content.SAVEDIR + music.name + ".mp3");
		}

		@Override
		protected void onPreExecute() {
			dialog = new WorkDialog(getContext(), this);
			dialog.show();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				// maxBodySize(0) lifts Jsoup's body size limit, and ignoreContentType lets a
				// non-HTML audio body through; the timeout is 15000 ms.
				byte[] body = Jsoup.connect(content.mp3server + music.url).ignoreContentType(true).maxBodySize(0)
						.timeout(15000).execute().bodyAsBytes();
				// Creates SAVEDIR when it doesn't exist yet, before the write.
				file.getParentFile().mkdirs();
				Files.write(file.toPath(), body);
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				// A failure that comes after cancellation isn't reported to the server.
				if (!isCancelled()) {
					MusicService.erro(music.id);
				}
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean ok) {
			dialog.dismiss();
			if (!ok) {
				Toast.makeText(getContext(), "下载失败:" + music.name, Toast.LENGTH_SHORT).show();
				return;
			}
			// The reload puts the new file into the list the player walks; the loop keeps the last
			// match and falls back to 0 when nothing matches.
			List<LocalMusicItem> datas = LocMusicAdapter.loadDatas();
			int index = 0;
			for (int i = 0; i < datas.size(); i++) {
				if (datas.get(i).getFileName().equals(file.getName())) {
					index = i;
				}
			}
			Intent intent = new Intent(getContext(), LocalMusicPlayer.class);
			intent.putExtra("name", file.getName());
			intent.putExtra("index", index);
			getContext().startActivity(intent);
		}
	}
}
