/*
 * Records mono 16-bit PCM at 44100 Hz from the microphone into a WAV file in the cache directory,
 * then opens EffectActivity with the file's path. While recording is true, a RecordingWriter
 * thread copies audio into the file, and the main thread runs a one-second timer through the
 * handler. Stopping clears the flag, waits for the writer, releases the recorder, and writes the
 * 44-byte header over the placeholder the writer left.
 */
package com.melrazo.changevoice;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RecordActivity extends Activity {
	static final int SAMPLE_RATE = 44100;
	static final int HEADER_SIZE = 44;

	long elapsedMillis;
	TextView timerView;
	View progressView;
	final Handler handler = new Handler();
	final TimerTickRunnable timerTick = new TimerTickRunnable(this);
	AudioRecord audioRecord;
	int bufferSize;
	File file;
	Thread writer;
	/**
	 * It is volatile because the writer thread polls it to know when to stop.
	 */
	volatile boolean recording;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_record);
		timerView = findViewById(R.id.timerView);
		progressView = findViewById(R.id.progressView);
	}

	public void onRecordClick(View view) {
		if (recording) {
			stopRecording();
		} else {
			startRecording();
		}
	}

	void startRecording() {
		// Both the recorder's buffer and the writer's read buffer use this minimum size.
		bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
		audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
		file = new File(getCacheDir(), "record.wav");
		audioRecord.startRecording();
		recording = true;
		writer = new Thread(new RecordingWriter(this));
		writer.start();
		elapsedMillis = 0;
		timerView.setText("00:00");
		new ShowProgressCallback(this).perform();
		scheduleNextTick();
	}

	void scheduleNextTick() {
		handler.postDelayed(timerTick, 1000);
	}

	void onTimeLimitReached() {
		stopRecording();
	}

	void stopRecording() {
		// Clearing the flag first lets the writer's loop end. Joining before stop and release
		// keeps the writer from reading a released recorder.
		recording = false;
		handler.removeCallbacks(timerTick);
		try {
			writer.join();
			audioRecord.stop();
			audioRecord.release();
			RandomAccessFile wav = new RandomAccessFile(file, "rw");
			// With the writer closed, the file length is final. E.g. 3 s of audio gives 3 × 88200
			// = 264600 data bytes and a RIFF size of 264636.
			int dataSize = (int) wav.length() - HEADER_SIZE;
			// The RIFF header of 16-bit mono PCM, little-endian, with the sizes now known.
			wav.write(ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".getBytes())
					.putInt(dataSize + 36).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
					.putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2)
					.putShort((short) 16).put("data".getBytes()).putInt(dataSize).array());
			wav.close();
		} catch (InterruptedException | IOException e) {
			e.printStackTrace();
		}
		new HideProgressCallback(this).perform();
		startActivity(new Intent(this, EffectActivity.class).putExtra("path", file.getAbsolutePath()));
	}
}
