/*
 * List adapter for a menu. Each row inflates menu_element, takes its title from titles[i] and
 * picks its detail text through detailIndexes[i] into details. The row count is titles.length, so
 * titles, details, detailIndexes and context must all be set before the list is shown.
 */
package app.heightmap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dalvenor.kamap.R;

public final class MenuAdapter extends BaseAdapter {
	public String[] titles;
	public String[] details;
	public byte[] detailIndexes;
	public Context context;

	@Override
	public int getCount() {
		
		return titles.length;
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		// The passed-in view is not reused, so every call inflates a new row.
		View view2 = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.menu_element, viewGroup, false);
		((TextView) view2.findViewById(R.id.title)).setText(titles[i]);
		TextView textView = (TextView) view2.findViewById(R.id.detail);
		// Index into details, not text. Example: detailIndexes[2]=1 shows details[1] in row 2.
		byte b = detailIndexes[i];
		textView.setText(details[b]);
		return view2;
	}

}
