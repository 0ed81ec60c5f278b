/*
 * List adapter that shows each VoiceItem as a two-line row of name and date, with the row
 * activated when the item is selected. A tap calls the ClearCallback, selects the tapped item,
 * redraws the list, then tells the Listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.List;

public class VoiceAdapter extends ArrayAdapter<VoiceItem> {

	public interface Listener {
		void onItemClicked(VoiceItem item);
	}

	final ClearCallback clearCallback;
	/**
	 * Must be set before any row is tapped, because the click handler calls it.
	 */
	Listener listener;

	public VoiceAdapter(Context context, List<VoiceItem> items, ClearCallback clearCallback) {
		super(context, android.R.layout.simple_list_item_activated_2, items);
		this.clearCallback = clearCallback;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_activated_2, parent, false);
		VoiceItem item = getItem(position);
		((TextView) row.findViewById(android.R.id.text1)).setText(item.getName());
		((TextView) row.findViewById(android.R.id.text2)).setText(DateFormat.getDateTimeInstance().format(item.getDate()));
		// Set on every bind, because a recycled row may still show another item's state.
		row.setActivated(item.isSelected());
		// A new listener on each bind ties the row to the item it now shows.
		row.setOnClickListener(new RowClickListener(this, item));
		return row;
	}

	static class RowClickListener implements View.OnClickListener {
		final VoiceAdapter adapter;
		final VoiceItem item;

		RowClickListener(VoiceAdapter adapter, VoiceItem item) {
			this.adapter = adapter;
			this.item = item;
		}

		@Override
		public void onClick(View view) {
			adapter.clearCallback.clear();
			item.setSelected(true);
			adapter.notifyDataSetChanged();
			adapter.listener.onItemClicked(item);
		}
	}
}
