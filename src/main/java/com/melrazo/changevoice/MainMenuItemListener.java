/*
 * Dispatches the main menu's five rows by position: contact by email, open the website or the
 * social page inside ShowUrlActivity with a header title, open this app's store listing, or open
 * the developer's store page.
 */
package com.melrazo.changevoice;

import android.content.Intent;
import android.view.View;

import com.ypyproductions.materialdialogs.MaterialDialog;

import unnamed.IntentHelper;

class MainMenuItemListener implements MaterialDialog.ListCallback {
	final MainActivity activity;

	MainMenuItemListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
		if (which == 0) {
			IntentHelper.sendEmail(activity, "contact@mail.example", "", "");
		} else if (which == 1) {
			String strUrl = "https://site.example/";
			// The address goes in the url extra and the header text in KEY_HEADER; the social page
			// below uses the same two keys.
			Intent intent = new Intent(activity, ShowUrlActivity.class);
			intent.putExtra("url", strUrl);
			intent.putExtra("KEY_HEADER", activity.getString(R.string.title_website));
			activity.startActivity(intent);
		} else if (which == 2) {
			String strUrl = "https://social.example/page/";
			Intent intent = new Intent(activity, ShowUrlActivity.class);
			intent.putExtra("url", strUrl);
			intent.putExtra("KEY_HEADER", activity.getString(R.string.title_facebook));
			activity.startActivity(intent);
		} else if (which == 3) {
			// The package name fills %1$s, so the link always points at the installed app's own
			// listing.
			String url = String.format(
					"https://play.google.com/store/apps/details?id=%1$s",
					activity.getPackageName());
			IntentHelper.openUrl(activity, url);
		} else if (which == 4) {
			String url = "https://play.google.com/store/apps/developer?id=SampleDeveloper";
			IntentHelper.openUrl(activity, url);
		}

	}

}
