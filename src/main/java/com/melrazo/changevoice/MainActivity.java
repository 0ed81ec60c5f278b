/*
 * Home screen whose three click handlers open the recorder, open the gallery, or show a menu
 * dialog built from the main_menu array, with MainMenuItemListener handling the chosen entry.
 */
package com.melrazo.changevoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ypyproductions.materialdialogs.MaterialDialog;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

	public void onRecordClick(View view) {
		startActivity(new Intent(this, RecordActivity.class));
	}

	public void onGalleryClick(View view) {
		startActivity(new Intent(this, GalleryActivity.class));
	}

	public void onMenuClick(View view) {
		new MaterialDialog(this, getResources().getTextArray(R.array.main_menu), new MainMenuItemListener(this));
	}
}
