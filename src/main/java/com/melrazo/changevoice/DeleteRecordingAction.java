/*
 * Starts deleting one recording's file: only when the item has a non-empty path, the work goes to
 * the background executor as a DeleteRecordingFinisher that reads this action's item and activity.
 */
package com.melrazo.changevoice;

import unnamed.Action;
import unnamed.BackgroundExecutor;
import unnamed.StringUtils;
import unnamed.VoiceItem;

class DeleteRecordingAction implements Action {

	final VoiceItem item;
	final GalleryActivity activity;

	DeleteRecordingAction(GalleryActivity activity, VoiceItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void perform() {
		if (!StringUtils.isEmpty(item.getPath())) {
			BackgroundExecutor.getInstance().execute(new DeleteRecordingFinisher(this));
		}
	}

}
