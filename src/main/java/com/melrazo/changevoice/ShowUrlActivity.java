/*
 * Shows the page named by the url extra in a full-screen WebView, with the KEY_HEADER extra as the
 * screen's title.
 */
package com.melrazo.changevoice;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ShowUrlActivity extends Activity {
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("KEY_HEADER"));
		webView = new WebView(this);
		setContentView(webView);
		// Keeps the links that the page follows inside this browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
