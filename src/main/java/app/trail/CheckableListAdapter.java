package app.trail;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.tasks2.CheckableTrip;
import app.tasks2.TripCheckListener;
import app.tasks2.TripItemViewHolder;

/**
 * List adapter whose rows carry a check box. Mode 0 shows PlaceRow items (name over description,
 * the box only on trip rows); mode 1 shows CheckableTrip items (label and box). The box's tag is
 * the row position, so the listeners write the state back into items.
 */
public final class CheckableListAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList items;
    public final int mode;

    public CheckableListAdapter(Context context, ArrayList items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TripItemViewHolder holder;
        LinearLayout row;
        if (convertView == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(8, 8, 8, 8);
            holder = new TripItemViewHolder();
            holder.label = new TextView(context);
            holder.checkBox = new CheckBox(context);
            // a focusable box would take the row clicks from the list
            holder.checkBox.setFocusable(false);
            row.addView(holder.label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(holder.checkBox);
            if (mode == 1) {
                holder.checkBox.setOnCheckedChangeListener(new TripCheckListener(this));
            } else {
                holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        ((PlaceRow) items.get((Integer) button.getTag())).checkState = isChecked;
                    }
                });
            }
            row.setTag(holder);
        } else {
            row = (LinearLayout) convertView;
            holder = (TripItemViewHolder) row.getTag();
        }
        // the tag is set before the state, so the listener writes to this row's item
        holder.checkBox.setTag(position);
        if (mode == 1) {
            CheckableTrip item = (CheckableTrip) items.get(position);
            holder.label.setText(item.name);
            holder.checkBox.setChecked(item.checked);
        } else {
            PlaceRow item = (PlaceRow) items.get(position);
            holder.label.setText(item.name + "\n" + item.description);
            holder.checkBox.setVisibility(item.trip ? View.VISIBLE : View.GONE);
            holder.checkBox.setChecked(item.checkState);
        }
        return row;
    }
}
