// Stand-in for the push service's SDK, which can't be had here: it only keeps the handler.
package com.onesignal;

import org.json.JSONObject;

public class OneSignal {

	public interface NotificationOpenedHandler {
		void notificationOpened(String message, JSONObject data, boolean isActive);
	}

	public static NotificationOpenedHandler handler;

	/**
	 * Only stores the handler, unlike OneSignal, whose init also registers the device for push.
	 */
	public static void init(NotificationOpenedHandler handler) {
		OneSignal.handler = handler;
	}
}
