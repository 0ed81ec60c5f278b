/*
 * Opens a stream on a URL; the caller reads and closes it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageDownloader {
	public static InputStream openStream(String url) throws IOException {
		return new URL(url).openStream();
	}
}
