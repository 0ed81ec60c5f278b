/*
 * Hides the record screen's progress view; ShowProgressCallback is its counterpart that makes it
 * visible.
 */
package com.melrazo.changevoice;

import android.view.View;

import unnamed.Action;

class HideProgressCallback implements Action {

	final RecordActivity activity;

	HideProgressCallback(RecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void perform() {
		activity.progressView.setVisibility(View.GONE);
	}
}
