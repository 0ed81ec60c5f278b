/*
 * Decodes an image stream into a bitmap scaled down by a power of two, to about the requested
 * size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
	/** Decodes the stream, halving its size while it stays at least as large as asked. */
	public static Bitmap decodeSampled(InputStream stream, int width, int height) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = stream.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		// Buffering the whole stream lets it be decoded twice: first for its bounds only, then for
		// its pixels.
		byte[] data = out.toByteArray();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		options.inSampleSize = 1;
		// E.g. a 400x300 image asked for at 100x100: 200x150 still fits and 100x75 does not, so
		// the sample size stays at 2.
		while (options.outWidth / (options.inSampleSize * 2) >= width
				&& options.outHeight / (options.inSampleSize * 2) >= height) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}
}
