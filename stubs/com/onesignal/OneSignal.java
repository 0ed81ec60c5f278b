// Stand-in for the push service's SDK, which can't be had here: it only keeps the handler.
package com.onesignal;

import org.json.JSONObject;

public class OneSignal {

	public interface d {
		void a(String message, JSONObject data, boolean isActive);
	}

	public static d handler;

	public static void init(d handler) {
		OneSignal.handler = handler;
	}
}
