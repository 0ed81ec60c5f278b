// Stand-in for the maker's dialog library, which no registry serves: a plain list dialog.
package com.ypyproductions.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class MaterialDialog implements DialogInterface.OnClickListener {

	public interface ListCallback {
		void onSelection(MaterialDialog dialog, View view, int which, CharSequence text);
	}

	final CharSequence[] items;
	final ListCallback callback;

	public MaterialDialog(Context context, CharSequence[] items, ListCallback callback) {
		this.items = items;
		this.callback = callback;
		new AlertDialog.Builder(context).setItems(items, this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		callback.onSelection(this, ((AlertDialog) dialog).getListView(), which, items[which]);
	}
}
