package com.melrazo.changevoice.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Forwards each received intent to GcmIntentService while holding a wake lock, so the device stays
 * awake until the intent is handled.
 */
public class CustomizeOneSignalReceiver extends WakefulBroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// GcmIntentService releases the wake lock when it has handled the intent.
		startWakefulService(context, intent.setComponent(new ComponentName(context, GcmIntentService.class)));
	}
}
