/*
 * Tests the push path from end to end. A RECEIVE broadcast with a title and a JSON alert reaches
 * the receiver, which starts GcmIntentService, and the service posts a notification tagged
 * NewMessage with id 0. A local HTTP server serves the image named in the alert. The tests check
 * the text, which screen a tap opens, the large icon, and that the wake lock is released.
 */
package com.melrazo.changevoice.gcm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.content.Intent;

import com.google.common.util.concurrent.MoreExecutors;
import com.sun.net.httpserver.*;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PushTest implements HttpHandler {
	/** Serves a 30 by 30 PNG, smaller than the launcher icon. */
	@Override
	public void handle(HttpExchange exchange) throws IOException {
		// Length 0 sends the body chunked, since its size isn't known before writing.
		exchange.sendResponseHeaders(200, 0);
		ImageIO.write(new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB), "png", exchange.getResponseBody());
		exchange.close();
	}

	final Application context = RuntimeEnvironment.getApplication();
	HttpServer server;
	String img;

	@Before
	public void startServer() throws IOException {
		ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
		// Port 0 takes any free port, and the image URL is built from the port given.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/img.png", this);
		server.start();
		img = "http://127.0.0.1:" + server.getAddress().getPort() + "/img.png";
	}

	/** Delivers the message as the system does; gives the notification posted, or null. */
	Notification push(String site, String image) throws Exception {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Cleared so that a notification from an earlier push can't answer for this one.
		manager.cancelAll();
		// Putting a null site or image removes that key from the JSON.
		JSONObject alert = new JSONObject().put("alert", "Hello").put("site", site).put("img", image);
		context.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", "News")
				.putExtra("alert", alert.toString()));
		ShadowLooper.idleMainLooper();
		Intent intent = shadowOf(context).getNextStartedService();
		// The service is built from the intent the receiver started, and its handler is called
		// directly.
		Robolectric.buildService(GcmIntentService.class, intent).create().get().onHandleIntent(intent);
		ShadowLooper.idleMainLooper();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		return shadowOf(manager).getNotification("NewMessage", 0);
	}

	static String opened(Notification notification) {
		Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
		// No component means an implicit view intent, shown as its action and URI; otherwise the
		// target's short class name and its url extra are shown.
		return intent.getComponent() == null ? intent.getAction() + " " + intent.getDataString()
				: intent.getComponent().getShortClassName() + " " + intent.getStringExtra("url");
	}

	@Test
	public void messagePostsNotificationOpeningSite() throws Exception {
		Notification notification = push("https://a.example/", img);
		assertEquals("News Hello", notification.extras.getString(Notification.EXTRA_TITLE) + " "
				+ notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(".ShowUrlActivity https://a.example/", opened(notification));
		// A width of 30 shows the downloaded image is used at its own size.
		assertEquals(30, notification.getLargeIcon().getBitmap().getWidth());
	}

	@Test
	public void storeSiteOrNoSiteOpensTheirActivity() throws Exception {
		assertEquals(Intent.ACTION_VIEW + " https://play.google.com/x", opened(push("https://play.google.com/x", img)));
		assertEquals(".MainActivity null", opened(push(null, img)));
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// With no running processes the app is not in the foreground, so a tap opens the splash
		// instead of the main screen.
		shadowOf(manager).setProcesses(new ArrayList<ActivityManager.RunningAppProcessInfo>());
		assertEquals(".SplashActivity null", opened(push(null, img)));
	}

	@Test
	public void noImagePostsNothingAndUnloadableImageUsesLauncherIcon() throws Exception {
		assertNull(push("https://a.example/", null));
		// An unknown path gets an error from the server, so the launcher icon, 48 wide here, is
		// used instead.
		assertEquals(48, push(null, img.replace("img", "missing")).getLargeIcon().getBitmap().getWidth());
	}
}
