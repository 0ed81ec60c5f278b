/*
 * Handles incoming push intents: for a push message it reads the title and a JSON alert string,
 * pulls the site, img and alert fields, and, if the image address starts with http, downloads the
 * image in a LoadTask and posts a notification through GcmNotificationBuilder. Image failures fall
 * back to the launcher icon, and the wakeful intent is completed after every intent, message or
 * not.
 */
package com.melrazo.changevoice.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.melrazo.changevoice.R;

import java.io.InputStream;

import org.json.JSONObject;

import unnamed.BitmapUtils;
import unnamed.ImageDownloader;
import unnamed.LoadTask;
import unnamed.Logger;
import unnamed.MessageHandler;
import unnamed.StringUtils;

public class GcmIntentService extends IntentService implements MessageHandler{
	private static final String TAG = GcmIntentService.class.getSimpleName();

	public GcmIntentService() {
		super("GcmIntentService");
	}

	/**
	 * Runs in the LoadTask's background step; it returns the decoded bitmap or the launcher icon,
	 * and catches any exception from opening or decoding.
	 */
	final Bitmap loadBitmap(Context context, String urlStr) {
		try (InputStream is = ImageDownloader.openStream(urlStr)) {
			if (is != null) {
				Logger.debug(TAG, "======>img1=" + urlStr);
				// Decoded with a 90 by 90 target; the stream is closed either way.
				return BitmapUtils.decodeSampled(is, 90, 90);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// fall back to the app icon when the image could not be opened
		return BitmapFactory.decodeResource(context.getResources(),
				R.drawable.ic_launcher);
	}

	private void downloadAndNotify(Context context, String imgUrl, ImageCallback callback) {
		new LoadTask(new ImageLoadTask(this, context, imgUrl, callback)).execute();
	}
	public static interface ImageCallback {
		void onImageLoaded(Bitmap mBitmap);
	}

	/**
	 * True only for the receive action whose message_type is absent or equals gcm.
	 */
	private static boolean isGcmMessage(Intent intent) {
		boolean result = false;
		String action = intent.getAction();
		if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
			final String messageType = intent.getStringExtra("message_type");
			result = messageType == null || "gcm".equals(messageType);
		}
		return result;
	}

	public void showNotification(String title, String text, String urlToOpen,
			String icUrl) {
		Context mContext = getApplicationContext();
		downloadAndNotify(mContext, icUrl, new GcmNotificationBuilder(this, mContext, urlToOpen, title, text));
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle mBundle = intent.getExtras();
		if (isGcmMessage(intent)) {
			try {
				String title = mBundle.getString("title");
				String data = mBundle.getString("alert");
				Logger.debug(TAG, "================>title="+title+"===>data="+data);
				if (!StringUtils.isEmpty(data)) {
					try {
						// The alert extra is itself JSON; a parse error is caught below and no
						// notification is posted.
						JSONObject jData = new JSONObject(data);
						String urlToOpen = null;
						String urlImage = null;
						String content =null;
						if(jData.opt("site")!=null){
							urlToOpen = jData.getString("site");
						}

						if(jData.opt("img")!=null){
							urlImage = jData.getString("img");
						}
						if(jData.opt("alert")!=null){
							content = jData.getString("alert");
						}

						// Without an http image address nothing is shown, even when site and text
						// are present.
						if (!StringUtils.isEmpty(urlImage)) {
							if (urlImage.startsWith("http")) {
								showNotification(title, content, urlToOpen,
										urlImage);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Reached for every intent, including non-push ones and ones whose handling threw.
		CustomizeOneSignalReceiver.completeWakefulIntent(intent);
	}
}
