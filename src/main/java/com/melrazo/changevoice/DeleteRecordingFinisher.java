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
		// The list and views change on the UI thread, even when the file was missing or delete
		// failed.
		parent.activity.runOnUiThread(new RefreshEmptyViewRunnable(this));
	}

}
