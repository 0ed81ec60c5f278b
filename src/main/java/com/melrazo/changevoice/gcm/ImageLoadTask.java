/*
 * Adapts image loading to the LoadCallback steps: doInBackground fetches the bitmap through the
 * service's loadBitmap into the bitmap field, and onPostExecute passes it to the callback.
 */
package com.melrazo.changevoice.gcm;

import android.content.Context;
import android.graphics.Bitmap;

import unnamed.LoadCallback;

class ImageLoadTask implements LoadCallback {

	final GcmIntentService service;
	final Context context;
	final String imageUrl;
	final GcmIntentService.ImageCallback callback;
	/**
	 * Written in the background step and read in onPostExecute, so it holds a value only after
	 * doInBackground has run.
	 */
	public Bitmap bitmap;
	ImageLoadTask(GcmIntentService service,Context context,String imageUrl,GcmIntentService.ImageCallback callback){
		this.service = service;
		this.context = context;
		this.imageUrl = imageUrl;
		this.callback= callback;
	}
	
	@Override
	public void onPreExecute() {
		
	}

	@Override
	public void doInBackground() {
		bitmap = service.loadBitmap(context, imageUrl);
	}

	@Override
	public void onPostExecute() {
		if(callback!=null){
			callback.onImageLoaded(bitmap);
		}
	}

}
