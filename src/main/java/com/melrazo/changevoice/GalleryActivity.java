/*
 * Lists the saved recordings and acts on the one tapped. A menu dialog opens for the item, and its
 * entries share the file, make it the ringtone or notification sound, or delete it after a confirm
 * dialog. The list is filled by a LoadTask started in onCreate, and the progress and empty-result
 * views for that load are held here. The adapter reports taps through onItemClicked.
 */
package com.melrazo.changevoice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.ypyproductions.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.LoadTask;
import unnamed.VoiceAdapter;
import unnamed.VoiceItem;

public class GalleryActivity extends Activity implements VoiceAdapter.Listener {
	ArrayList<VoiceItem> items;
	VoiceAdapter adapter;
	View noResultView;
	View progressView;
	ListView voiceList;
	ClearSelectionCallback itemListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);
		noResultView = findViewById(R.id.noResultView);
		progressView = findViewById(R.id.progressView);
		voiceList = findViewById(R.id.voiceList);
		itemListener = new ClearSelectionCallback(this);
		// As in AsyncTask, the task's steps before and after the load run on the main thread and
		// the load itself runs on a worker thread.
		new LoadTask(new GalleryLoadCallback(this)).execute();
	}

	void showProgress() {
		progressView.setVisibility(View.VISIBLE);
	}

	void hideProgress() {
		progressView.setVisibility(View.GONE);
	}

	@Override
	public void onItemClicked(VoiceItem item) {
		// The dialog lists the item_menu entries, and its listener is given the tapped item.
		new MaterialDialog(this, getResources().getTextArray(R.array.item_menu), new GalleryItemMenuListener(this, item));
	}

	void shareItem(VoiceItem item) {
		// The file's URI goes in EXTRA_STREAM with a generic audio type, and the chooser is titled
		// with the item's name.
		Intent intent = new Intent(Intent.ACTION_SEND).setType("audio/*")
				.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(item.getPath())));
		startActivity(Intent.createChooser(intent, item.getName()));
	}

	void setAsRingtone(VoiceItem item) {
		setAsDefaultSound(item, MediaStore.Audio.Media.IS_RINGTONE, RingtoneManager.TYPE_RINGTONE);
	}

	void setAsNotification(VoiceItem item) {
		setAsDefaultSound(item, MediaStore.Audio.Media.IS_NOTIFICATION, RingtoneManager.TYPE_NOTIFICATION);
	}

	void setAsDefaultSound(VoiceItem item, String flag, int type) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.TITLE, item.getName());
		values.put(flag, true);
		// A new media row is made with the item's title and the given flag set; the file's bytes
		// are then written into that row's content.
		Uri uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
		try {
			SaveRecordingAction.copy(new File(item.getPath()), getContentResolver().openOutputStream(uri));
		} catch (IOException e) {
			// When the copy fails, the default sound stays as it was and no toast is shown.
			e.printStackTrace();
			return;
		}
		// The new row becomes the system default for this type only after all its bytes are
		// written.
		RingtoneManager.setActualDefaultRingtoneUri(this, type, uri);
		Toast.makeText(this, "Done", Toast.LENGTH_SHORT).show();
	}

	void confirmDelete(VoiceItem item) {
		new AlertDialog.Builder(this).setMessage("Delete this recording?")
				.setPositiveButton(android.R.string.ok, new ConfirmDeleteListener(this, item))
				.setNegativeButton(android.R.string.cancel, null).show();
	}
}
