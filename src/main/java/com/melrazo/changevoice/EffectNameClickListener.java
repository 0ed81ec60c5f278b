/*
 * Handles the confirm button of a name dialog: hides the keyboard, checks the typed name and then
 * runs the callback.
 */
package com.melrazo.changevoice;

import android.content.DialogInterface;
import android.widget.EditText;

import unnamed.Action;
import unnamed.KeyboardUtils;
import unnamed.StringUtils;

class EffectNameClickListener implements DialogInterface.OnClickListener {

	final EditText editText;
	final Action callback;
	final EffectActivity activity;
	EffectNameClickListener(EffectActivity activity,EditText editText,Action callback){
		this.activity = activity;
		this.editText = editText;
		this.callback = callback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		KeyboardUtils.hideKeyboard(activity, editText);
		String text = editText.getText().toString();
		// An empty name keeps the activity's current fileName and still runs the callback.
		if(!StringUtils.isEmpty(text)){
			if(StringUtils.containsInvalidChars(text)){
				activity.showError(R.string.info_your_name_error);
				// Returning here skips the callback, so an invalid name shows an error and stops.
				return;
			}else{
				// For example, typing take1 sets fileName to take1.wav.
				activity.fileName = text+".wav";
			}
		}
		if(callback!=null){
			callback.perform();
		}
	}

}
