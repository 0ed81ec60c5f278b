package unnamed;

public class StringUtils {
	public static boolean isEmpty(String text) {
		// Null and "" count as empty, and whitespace does not.
		return text == null || text.length() == 0;
	}

	/** Whether the text holds a character that a file name can't: \ / : * ? " < > | */
	public static boolean containsInvalidChars(String text) {
		// matches must match the whole text, hence the .* on both sides; null text throws
		// NullPointerException.
		return text.matches(".*[\\\\/:*?\"<>|].*");
	}
}
