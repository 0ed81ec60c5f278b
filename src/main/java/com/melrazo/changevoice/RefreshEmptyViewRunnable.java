/*
 * Runs on the UI thread after a file deletion: removes the deleted item from the gallery list,
 * shows the empty view when nothing is left, and refreshes the adapter if one exists.
 */
package com.melrazo.changevoice;

import android.view.View;

class RefreshEmptyViewRunnable implements Runnable {

	final DeleteRecordingFinisher parent;

	RefreshEmptyViewRunnable(DeleteRecordingFinisher parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.parent.activity.items.remove(parent.parent.item);
		parent.parent.activity.noResultView
				.setVisibility(parent.parent.activity.items == null
						|| parent.parent.activity.items.size() == 0 ? View.VISIBLE
						: View.GONE);
		if (parent.parent.activity.adapter != null) {
			parent.parent.activity.adapter.notifyDataSetChanged();
		}
	}

}
