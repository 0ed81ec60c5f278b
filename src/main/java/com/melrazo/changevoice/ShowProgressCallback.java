/*
 * Makes the record screen's progress view visible; HideProgressCallback hides it again.
 */
package com.melrazo.changevoice;

import android.view.View;

import unnamed.Action;

class ShowProgressCallback implements Action {

	final RecordActivity activity;

	ShowProgressCallback(RecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void perform() {
		activity.progressView.setVisibility(View.VISIBLE);
	}

}
