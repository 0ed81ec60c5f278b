package com.melrazo.changevoice;

import java.io.File;

import unnamed.Action;

class DeleteRecordingFinisher implements Action {

	final DeleteRecordingAction parent;

	DeleteRecordingFinisher(DeleteRecordingAction parent) {
		this.parent = parent;
	}

	@Override
	public void perform() {
		File file = new File(parent.item.getPath());
		if (file.exists() && file.isFile()) {
			file.delete();
		}
		// The item leaves the list even when the file was missing or delete failed; this runs off
		// the UI thread.
		parent.activity.items.remove(parent.item);
		// View updates must go back to the UI thread.
		parent.activity.runOnUiThread(new RefreshEmptyViewRunnable(this));
	}

}
