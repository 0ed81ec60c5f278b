/*
 * Clears the selected flag on every item in the gallery activity's list, then tells its adapter to
 * redraw all rows.
 */
package com.melrazo.changevoice;

import unnamed.ClearCallback;
import unnamed.VoiceItem;

class ClearSelectionCallback implements ClearCallback {

	final GalleryActivity activity;

	ClearSelectionCallback(GalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void clear() {
		for (VoiceItem item : activity.items) {
			item.setSelected(false);
		}
		activity.adapter.notifyDataSetChanged();
	}

}
