/*
 * Hook that VoiceAdapter calls before it marks a tapped item as selected.
 */
package unnamed;

public interface ClearCallback {
	void clear();
}
