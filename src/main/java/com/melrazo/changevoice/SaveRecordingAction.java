/*
 * Copies the cached recording into a funny_voice folder on external storage under the activity's
 * file name, then opens the gallery. Its static copy method also serves GalleryActivity for
 * writing into a media row.
 */
package com.melrazo.changevoice;

import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.Action;

class SaveRecordingAction implements Action {

	final EffectActivity activity;

	SaveRecordingAction(EffectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void perform() {
		File dir = new File(Environment.getExternalStorageDirectory(), "funny_voice");
		// The result is ignored; it is false when the folder already exists.
		dir.mkdirs();
		try {
			copy(new File(activity.path), new FileOutputStream(new File(dir, activity.fileName)));
		} catch (IOException e) {
			e.printStackTrace();
			// When the copy fails, the gallery is not opened.
			return;
		}
		activity.startActivity(new Intent(activity, GalleryActivity.class));
	}

	/** Copies the file into the stream and closes both. */
	static void copy(File file, OutputStream out) throws IOException {
		InputStream in = new FileInputStream(file);
		byte[] buffer = new byte[8192];
		// Copies in 8 KB chunks until read returns -1 at the end of the file.
		for (int count; (count = in.read(buffer)) > 0;) {
			out.write(buffer, 0, count);
		}
		in.close();
		out.close();
	}
}
