/*
 * Base fragment that lets subclasses supply a view and a data load: onCreateView stores the view
 * returned by createView, and onStart reads the name and id arguments and calls loadData on the
 * first start.
 */
package com.melrazo.changevoice.abtractclass.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class DBFragment extends Fragment {
	public static final String TAG = DBFragment.class.getSimpleName();
	public String fragmentName;
	public int fragmentId;
	public View rootView;
	/**
	 * When true, later onStart calls reload the data.
	 */
	private boolean pendingRefresh;

	/**
	 * Set on the first onStart so arguments are read and data loaded once per fragment instance.
	 */
	private boolean started;

	public DBFragment() {

	}

	// ///////////////////////////////////
	// abstract
	// ///////////////////////////////////
	public abstract View createView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState);

	public abstract void loadData();

	public void readArguments() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			fragmentName = bundle.getString("name_fragment");
			// A missing id key gives 0, and a missing name key gives null.
			fragmentId = bundle.getInt("id_fragment");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = createView(inflater, container, savedInstanceState);
		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (!started) {
			started = true;
			readArguments();
			loadData();
		} else {
			if (pendingRefresh) {
				loadData();
			}
		}
	}

}
