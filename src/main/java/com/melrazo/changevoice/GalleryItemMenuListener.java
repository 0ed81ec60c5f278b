/*
 * Maps the four rows of the gallery item menu, by position, to share, set as ringtone, set as
 * notification sound and delete, for the item the menu was opened on.
 */
package com.melrazo.changevoice;

import android.view.View;

import com.ypyproductions.materialdialogs.MaterialDialog;

import unnamed.VoiceItem;

class GalleryItemMenuListener implements MaterialDialog.ListCallback {
	final VoiceItem item;
	final GalleryActivity activity;

	GalleryItemMenuListener(GalleryActivity activity, VoiceItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
		// Positions must match the order of the menu's rows; any other index does nothing.
		if (which == 0) {
			activity.shareItem(item);
		} else if (which == 1) {
			activity.setAsRingtone(item);
		} else if (which == 2) {
			activity.setAsNotification(item);
		} else if (which == 3) {
			activity.confirmDelete(item);
		}
	}

}
