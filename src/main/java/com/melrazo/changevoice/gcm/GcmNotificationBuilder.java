/*
 * Builds and posts the push notification once its image is loaded: it picks a tap target from the
 * site address and whether the app is in the foreground, then wraps it in a PendingIntent with the
 * bitmap as large icon.
 */
package com.melrazo.changevoice.gcm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.melrazo.changevoice.MainActivity;
import com.melrazo.changevoice.R;
import com.melrazo.changevoice.ShowUrlActivity;
import com.melrazo.changevoice.SplashActivity;

import unnamed.AppUtils;
import unnamed.StringUtils;

class GcmNotificationBuilder implements GcmIntentService.ImageCallback {

	final GcmIntentService service;
	final Context context;
	final String title;
	final String message;
	final String site;
	
	GcmNotificationBuilder (GcmIntentService service,Context context,String site, String title, String message){
		this.service = service;
		this.context = context;
		this.site = site;
		this.title = title;
		this.message = message;
	}
	
	@Override
	public void onImageLoaded(Bitmap mBitmap) {
		Intent intent = null;
		boolean isForeground = AppUtils.isForeground(context);
		// The two branches differ only in the fallback: with no http site, a foreground app opens
		// MainActivity and a background one opens SplashActivity.
		if (isForeground) {
			if (!StringUtils.isEmpty(site)
					&& site.startsWith("http")) {
				// A store address opens through ACTION_VIEW so the system picks the handler; any
				// other http address opens inside ShowUrlActivity under the url extra.
				if (site.contains("play.google.com")) {
					intent = new Intent(
							Intent.ACTION_VIEW);
					intent.setData(Uri
							.parse(site));
				} else {
					intent = new Intent(context,
							ShowUrlActivity.class);
					intent.putExtra(
							"url",
							site);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
			} else {
				intent = new Intent(context,
						 MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
		} else {
			if (!StringUtils.isEmpty(site)
					&& site
							.startsWith("http")) {
				if (site
						.contains("play.google.com")) {
					intent = new Intent(
							Intent.ACTION_VIEW);
					intent.setData(Uri
							.parse(site));
				} else {
					intent = new Intent(context,
							ShowUrlActivity.class);
					intent.putExtra(
							"url",
							site);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
			} else {
				intent = new Intent(context,
						SplashActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
		}
		if (intent != null) {
			// Request code 0 with FLAG_UPDATE_CURRENT reuses and updates a matching pending
			// intent's extras, and auto-cancel removes the notification once it is tapped.
			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context).setColor(Color.WHITE)
					.setSmallIcon(R.drawable.ic_launcher)
					.setLargeIcon(mBitmap)
					.setContentTitle(title)
					.setContentText(message)
					.setPriority(NotificationCompat.PRIORITY_DEFAULT)
					.setTicker(message)
					.setContentIntent(PendingIntent.getActivity(context, 0, intent,
							PendingIntent.FLAG_UPDATE_CURRENT))
					.setAutoCancel(true);
			NotificationHelper.showNotification(context, mBuilder.build());
		}
	}

}
