/*
 * Loads the gallery in three steps: it shows progress, scans the funny_voice folder on external
 * storage in the background, then hides progress and either shows the empty view or binds a new
 * adapter. Only names ending in .mp3 or .wav become VoiceItems, and they are sorted newest first
 * by modification time.
 */
package com.melrazo.changevoice;

import android.os.Environment;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import unnamed.LoadCallback;
import unnamed.StringUtils;
import unnamed.VoiceAdapter;
import unnamed.VoiceItem;

class GalleryLoadCallback implements LoadCallback {

	final GalleryActivity activity;

	GalleryLoadCallback(GalleryActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onPreExecute() {
		activity.showProgress();
	}

	@Override
	public void doInBackground() {
		File dir = new File(Environment.getExternalStorageDirectory(),
				"funny_voice");
		// The folder is created when absent, so the first load finds it empty.
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File[] list = dir.listFiles();
		// When the folder is empty or cannot be listed, items is left as it was, so onPostExecute
		// decides on that earlier value.
		if (list != null && list.length > 0) {
			activity.items = new ArrayList<VoiceItem>();
			for (File item : list) {
				String path = item.getName();
				if (!StringUtils.isEmpty(path)) {
					if (path.endsWith(".mp3") || path.endsWith(".wav")) {
						// Drops only the extension, so "a_mp3x.mp3" is listed as "a_mp3x".
						path = path.substring(0, path.length() - 4);
						Date modifyDate = new Date(item.lastModified());
						String filePath = item.getAbsolutePath();
						VoiceItem mVoiceItem = new VoiceItem(path, modifyDate,
								filePath);
						activity.items.add(mVoiceItem);
					}
				}
			}
			Collections.sort(activity.items, new NewestFirstComparator(this));
		}
	}

	@Override
	public void onPostExecute() {
		activity.hideProgress();
		if (activity.items == null || activity.items.size() == 0) {
			activity.noResultView.setVisibility(View.VISIBLE);
			activity.voiceList.setVisibility(View.GONE);
		} else {
			activity.noResultView.setVisibility(View.GONE);
			activity.voiceList.setVisibility(View.VISIBLE);
			// A new adapter is built on each load over the current list, with the activity as its
			// listener.
			activity.adapter = new VoiceAdapter(activity, activity.items,
					activity.itemListener);
			activity.adapter.setListener(activity);
			activity.voiceList.setAdapter(activity.adapter);
		}
	}

}
