/*
 * Registers a NotificationReceiver for push messages, then opens MainActivity and finishes, so
 * Back does not return here.
 */
package com.melrazo.changevoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melrazo.changevoice.gcm.NotificationReceiver;
import com.onesignal.OneSignal;

public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		OneSignal.init(new NotificationReceiver(this));
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
