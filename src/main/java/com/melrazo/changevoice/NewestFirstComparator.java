/*
 * Orders voice items newest first: compareDates compares the second item's date with the first, so
 * a later date sorts ahead.
 */
package com.melrazo.changevoice;

import java.util.Comparator;
import java.util.Date;

import unnamed.VoiceItem;

class NewestFirstComparator implements Comparator<VoiceItem> {

	final GalleryLoadCallback loader;

	NewestFirstComparator(GalleryLoadCallback loader) {
		this.loader = loader;
	}

	public int compareDates(VoiceItem o1, VoiceItem o2) {
		Date dt1 = o1.getDate();
		Date dt2 = o2.getDate();
		// Both dates must be non-null, or compareTo throws.
		return dt2.compareTo(dt1);
	}

	@Override
	public int compare(VoiceItem o1, VoiceItem o2) {
		return compareDates(o1, o2);
	}

}
