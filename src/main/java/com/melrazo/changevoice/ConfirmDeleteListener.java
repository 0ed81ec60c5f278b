/*
 * Runs the delete of one gallery recording when the OK button of its confirm dialog is pressed,
 * keeping the gallery and the item until then.
 */
package com.melrazo.changevoice;

import android.content.DialogInterface;

import unnamed.VoiceItem;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {

	final GalleryActivity activity;
	final VoiceItem item;

	ConfirmDeleteListener(GalleryActivity activity, VoiceItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new DeleteRecordingAction(activity, item).perform();
	}
}
