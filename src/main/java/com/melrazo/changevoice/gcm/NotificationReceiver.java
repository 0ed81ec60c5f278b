/*
 * Holds a context for OneSignal's notification-opened handler; notificationOpened receives the
 * message, its JSON data and whether the app is active.
 */
package com.melrazo.changevoice.gcm;

import android.content.Context;

import com.onesignal.OneSignal;

import org.json.JSONObject;

public class NotificationReceiver implements OneSignal.NotificationOpenedHandler {
	public static final String TAG = NotificationReceiver.class.getSimpleName();
	private final Context context;

	public NotificationReceiver(Context context) {
		this.context = context;
	}

	@Override
	public void notificationOpened(String message, JSONObject data, boolean isActive) {
	}
}
