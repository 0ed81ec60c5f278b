/*
 * One saved recording: a fixed name, date and file path, plus a selected flag that starts false
 * and drives the row's highlight.
 */
package unnamed;

import java.util.Date;

public class VoiceItem {
	final String name;
	final Date date;
	final String path;
	boolean selected;

	public VoiceItem(String name, Date date, String path) {
		this.name = name;
		this.date = date;
		this.path = path;
	}

	public String getName() {
		return name;
	}

	public Date getDate() {
		return date;
	}

	public String getPath() {
		return path;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
