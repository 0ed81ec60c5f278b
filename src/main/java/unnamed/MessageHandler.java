/*
 * Shows a pushed message as a notification, given its link and icon URL.
 */
package unnamed;

public interface MessageHandler {
	void showNotification(String title, String text, String urlToOpen, String icUrl);
}
