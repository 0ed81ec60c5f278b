/*
 * Screen shown after a recording stops. It keeps the recording's path from the intent, and on save
 * it asks for a name in a dialog whose OK button passes the typed text on to a save action.
 */
package com.melrazo.changevoice;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class EffectActivity extends Activity {
	/**
	 * This is the default name kept when none is typed, e.g. voice_123456.wav for a clock reading
	 * of 123456 ms.
	 */
	String fileName = "voice_" + System.currentTimeMillis() + ".wav";
	String path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_effect);
		path = getIntent().getStringExtra("path");
	}

	public void onSaveClick(View view) {
		EditText editText = new EditText(this);
		new AlertDialog.Builder(this).setView(editText).setPositiveButton(android.R.string.ok,
				new EffectNameClickListener(this, editText, new SaveRecordingAction(this))).show();
	}

	void showError(int message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
