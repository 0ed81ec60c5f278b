/*
 * Starts either a mail compose intent or a view intent for a URL.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentHelper {
	public static void sendEmail(Context context, String address, String subject, String body) {
		// fromParts encodes the address, so an @ becomes %40 in the URI.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);
		context.startActivity(intent);
	}

	public static void openUrl(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
