/*
 * Worker loop that streams recorded audio bytes from the activity's recorder into its file until
 * the activity's recording flag goes false.
 */
package com.melrazo.changevoice;

import java.io.FileOutputStream;
import java.io.IOException;

class RecordingWriter implements Runnable {

	final RecordActivity activity;

	RecordingWriter(RecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		byte[] buffer = new byte[activity.bufferSize];
		try {
			FileOutputStream out = new FileOutputStream(activity.file);
			// Room for the header, which is filled in when the recording stops.
			out.write(new byte[RecordActivity.HEADER_SIZE]);
			while (activity.recording) {
				int count = activity.audioRecord.read(buffer, 0, buffer.length);
				// A read that returns zero or a negative error code writes nothing.
				if (count > 0) {
					out.write(buffer, 0, count);
				}
			}
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
