/*
 * Posts a notification under a fixed tag and id, so each new one replaces the one shown before.
 */
package com.melrazo.changevoice.gcm;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationHelper {

	@TargetApi(Build.VERSION_CODES.ECLAIR)
	public static void showNotification(Context mContext,
			Notification notification) {
		NotificationManager mNotificationManager = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		final String tag = "NewMessage";
		int id = 0;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
			mNotificationManager.notify(tag, id, notification);
		} else {
			// Before ECLAIR there is no tagged notify, so the tag's hash code serves as the id.
			mNotificationManager.notify(tag.hashCode(), notification);
		}
	}
}
