// Stand-in for the support library's notification builder under its shrunk name, served under no
// such name: each call hands on to android.app.Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class ar {
	public static class d {
		final Notification.Builder builder;

		public d(Context context) {
			builder = new Notification.Builder(context);
		}

		public d c(int color) { builder.setColor(color); return this; }
		public d a(int icon) { builder.setSmallIcon(icon); return this; }
		public d a(Bitmap icon) { builder.setLargeIcon(icon); return this; }
		public d a(CharSequence title) { builder.setContentTitle(title); return this; }
		public d b(CharSequence text) { builder.setContentText(text); return this; }
		public d c(CharSequence ticker) { builder.setTicker(ticker); return this; }
		public d d(int priority) { builder.setPriority(priority); return this; }
		public d a(PendingIntent intent) { builder.setContentIntent(intent); return this; }
		public d b(boolean autoCancel) { builder.setAutoCancel(autoCancel); return this; }
		public Notification a() { return builder.build(); }
	}
}
