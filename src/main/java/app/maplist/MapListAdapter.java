/*
 * Supplies list rows for several map-related screens, and the fixed mode decides which item class,
 * activity inflater, row layout and holder class getView uses. Every mode follows the same steps:
 * it inflates or reuses a row, caches the row's title and detail TextViews in the holder tag, sets
 * the title, and then sets the second line or collapses it when that line is empty. Mode 2 also
 * switches between two activation icons, and mode 3 hides one of them. The activity passed in must
 * be the class that the mode casts it to.
 */
package app.maplist;

import android.view.Gravity;
import app.download.DownloadItem;
import app.download.ViewHolder;
import app.ui.DeleteItem;
import app.ui.RowViews;
import app.ui.RowViewsAlt;
import app.ui.StringPair;
import app.ui.TaggedStringPair;

import android.app.ListActivity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Objects;
import java.util.Vector;

import dalvenor.kamap.R;
import dalvenor.kamap.d3.pobierz.c_act_pobierz_lista_map;
import dalvenor.kamap.menu.c_act_menuMiejsca;
import dalvenor.kamap.menu.c_act_spisMap;
import dalvenor.kamap.menu.c_act_usunMapa;

/**
 * Items are held raw, and getView casts each one to the type its mode expects, so a list of
 * another item type fails with ClassCastException.
 */
public final class MapListAdapter extends ArrayAdapter {

    /**
     * Set at construction: 0, 1, 2 and 3 each pick their own branch, and any other value takes the
     * download-item branch.
     */
    public final int mode;
    /**
     * Used only to borrow the LayoutInflater field of the concrete activity class that each mode
     * casts it to.
     */
    public final ListActivity activity;

	/**
	 * A Vector argument binds to the Vector overload because that is the more specific match, so
	 * only other List types reach this constructor. The layout passed up is not what getView uses,
	 * since getView inflates its own layout for each mode.
	 */
	public MapListAdapter(ListActivity activity, Context context, List objects, int mode) {
		super(context, R.layout.list_menutxt_mapy_pobierz, R.id.title, objects);
		this.mode = mode;
        this.activity = activity;
	}

	/**
	 * Passes list_menutxt as the adapter's default row layout, while getView still chooses the
	 * layout by mode.
	 */
	public MapListAdapter(ListActivity activity, Context context, Vector objects, int mode) {
		super(context, R.layout.list_menutxt, R.id.title, objects);
		this.mode = mode;
        this.activity = activity;
	}

	// Row layout, item type and holder type depend on the mode
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        // Each branch assigns this before leaving the switch, so a row is always returned.
        View view;

        switch (mode) {
            // Mode 0 shows MapListEntry items, using the inflater of c_act_pobierz_lista_map and a
            // MapListViewHolder built around the row.
            case 0: {
                MapListEntry appState = (MapListEntry)this.getItem(position);

                // A recycled row whose detail view was collapsed reports maxHeight 0 and is
                // inflated again instead of reused, because nothing here restores that height. For
                // example, a row that showed an entry with an empty detail and is then recycled
                // for an entry whose detail is "5 MB" gets a fresh layout.
                if (convertView == null || ((TextView)convertView.findViewById(R.id.detail)).getMaxHeight() == 0) {
                    LayoutInflater inflater = ((c_act_pobierz_lista_map)this.activity).inflater;
                    convertView = inflater.inflate(R.layout.list_menutxt_mapy_pobierz, (ViewGroup)null);

                    MapListViewHolder holder = new MapListViewHolder(convertView);
                    convertView.setTag(holder);
                }

                MapListViewHolder holder = (MapListViewHolder)convertView.getTag();

                // Views are looked up once per row and kept in the holder, so later binds of the
                // same row skip findViewById.
                if (holder.titleView == null) {
                    holder.titleView = (TextView)holder.itemView.findViewById(R.id.title);
                }
                TextView title = holder.titleView;
                title.setText(appState.title);

                String detail = appState.detail;
                // Objects.equals treats a null detail as not empty, so null takes this branch and
                // the row is not collapsed.
                if (!Objects.equals(detail, "")) {
                    if (holder.detailView == null) {
                        holder.detailView = (TextView)holder.itemView.findViewById(R.id.detail);
                    }
                    TextView detailView = holder.detailView;
                    detailView.setText(detail);
                }
                else {
                    if (holder.detailView == null) {
                        holder.detailView = (TextView)holder.itemView.findViewById(R.id.detail);
                    }
                    TextView detailView = holder.detailView;
                    detailView.setText(detail);

                    // With no second line, the title gets 10 px of top and bottom padding and
                    // vertical centering.
                    title.setPadding(0, 10, 0, 10);
                    title.setGravity(Gravity.CENTER_VERTICAL);

                    // setHeight fixes both the minimum and maximum height, and that zero maximum
                    // is what the reuse check detects.
                    detailView.setHeight(0);
                }

                view = convertView;
                break;
            }

            // Mode 1 shows StringPair items, with first as the title and second as the detail
            // line. It uses c_act_menuMiejsca's inflater and a RowViews holder, with the same
            // collapse and re-inflate rules as mode 0.
            case 1: {
                StringPair pair = (StringPair)this.getItem(position);

                if (convertView == null || ((TextView)convertView.findViewById(R.id.detail)).getMaxHeight() == 0) {
                    LayoutInflater inflater = ((c_act_menuMiejsca)this.activity).inflater;
                    convertView = inflater.inflate(R.layout.list_menutxt, (ViewGroup)null);

                    // Holder fields start null and are filled lazily on the first bind below.
                    RowViews holder = new RowViews();
                    holder.titleView = null;
                    holder.subtitleView = null;
                    holder.rootView = convertView;
                    convertView.setTag(holder);
                }

                RowViews holder = (RowViews)convertView.getTag();

                if (holder.titleView == null) {
                    holder.titleView = (TextView)holder.rootView.findViewById(R.id.title);
                }
                TextView title = holder.titleView;
                title.setText(pair.first);

                String detail = pair.second;
                if (!Objects.equals(detail, "")) {
                    if (holder.subtitleView == null) {
                        holder.subtitleView = (TextView)holder.rootView.findViewById(R.id.detail);
                    }
                    TextView subtitleView = holder.subtitleView;
                    subtitleView.setText(detail);
                }
                else {
                    if (holder.subtitleView == null) {
                        holder.subtitleView = (TextView)holder.rootView.findViewById(R.id.detail);
                    }
                    TextView subtitleView = holder.subtitleView;
                    subtitleView.setText(detail);

                    title.setPadding(0, 10, 0, 10);
                    title.setGravity(Gravity.CENTER_VERTICAL);

                    subtitleView.setHeight(0);
                }

                view = convertView;
                break;
            }

            // Mode 2 shows TaggedStringPair items, using c_act_spisMap's inflater and a
            // RowViewsAlt holder. Reuse depends only on convertView being null, without the
            // maxHeight check of modes 0 and 1.
            case 2: {
                TaggedStringPair pair = (TaggedStringPair)this.getItem(position);

                if (convertView == null) {
                    LayoutInflater inflater = ((c_act_spisMap)this.activity).inflater;
                    convertView = inflater.inflate(R.layout.list_menutxt, (ViewGroup)null);

                    RowViewsAlt holder = new RowViewsAlt();
                    holder.titleView = null;
                    holder.subtitleView = null;
                    holder.rootView = convertView;
                    convertView.setTag(holder);
                }

                RowViewsAlt holder = (RowViewsAlt)convertView.getTag();

                if (holder.titleView == null) {
                    holder.titleView = (TextView)holder.rootView.findViewById(R.id.title);
                }
                TextView title = holder.titleView;
                title.setText(pair.first);

                String detail = pair.second;
                if (!Objects.equals(detail, "")) {
                    if (holder.subtitleView == null) {
                        holder.subtitleView = (TextView)holder.rootView.findViewById(R.id.detail);
                    }
                    TextView subtitleView = holder.subtitleView;
                    subtitleView.setText(detail);
                }
                else {
                    if (holder.subtitleView == null) {
                        holder.subtitleView = (TextView)holder.rootView.findViewById(R.id.detail);
                    }
                    TextView subtitleView = holder.subtitleView;
                    subtitleView.setText(detail);

                    title.setPadding(0, 10, 0, 10);
                    title.setGravity(Gravity.CENTER_VERTICAL);

                    subtitleView.setHeight(0);
                }

                // Both icon views are looked up on every bind because the holder does not cache
                // them.
                ImageView imageView = (ImageView)holder.rootView.findViewById(R.id.activated_map);
                // Exactly one icon shows. A null flag throws
                // NullPointerException on unboxing.
                Boolean activated = pair.flag;
                imageView.setVisibility(activated ? View.VISIBLE : View.GONE);

                imageView = (ImageView)holder.rootView.findViewById(R.id.not_activated_map);
                imageView.setVisibility(activated ? View.GONE : View.VISIBLE);

                view = convertView;
                break;
            }

            // Mode 3 shows DeleteItem items, using c_act_usunMapa's inflater and a RowViews
            // holder. Reuse depends only on convertView being null.
            case 3: {
                DeleteItem deleteItem = (DeleteItem)this.getItem(position);

                if (convertView == null) {
                    LayoutInflater inflater = ((c_act_usunMapa)this.activity).inflater;
                    convertView = inflater.inflate(R.layout.list_menutxt, (ViewGroup)null);

                    RowViews holder = new RowViews();
                    holder.titleView = null;
                    holder.subtitleView = null;
                    holder.rootView = convertView;
                    convertView.setTag(holder);
                }

                RowViews holder = (RowViews)convertView.getTag();

                if (holder.titleView == null) {
                    holder.titleView = (TextView)holder.rootView.findViewById(R.id.title);
                }
                TextView title = holder.titleView;
                title.setText(deleteItem.title);

                String detail = deleteItem.detail;
                if (!Objects.equals(detail, "")) {
                    if (holder.subtitleView == null) {
                        holder.subtitleView = (TextView)holder.rootView.findViewById(R.id.detail);
                    }
                    TextView subtitleView = holder.subtitleView;
                    subtitleView.setText(detail);
                }
                else {
                    if (holder.subtitleView == null) {
                        holder.subtitleView = (TextView)holder.rootView.findViewById(R.id.detail);
                    }
                    TextView subtitleView = holder.subtitleView;
                    subtitleView.setText(detail);

                    title.setPadding(0, 10, 0, 10);
                    title.setGravity(Gravity.CENTER_VERTICAL);

                    subtitleView.setHeight(0);
                }

                // Only the activated icon is hidden; the not-activated icon keeps whatever
                // visibility the layout or an earlier bind left on it.
                ImageView imageView = (ImageView)holder.rootView.findViewById(R.id.activated_map);
                imageView.setVisibility(View.GONE);

                view = convertView;
                break;
            }

            // Every other mode shows DownloadItem rows, with name as the title and size as the
            // second line. It uses a ViewHolder and the inflater of the c_act_pobierz_lista_map
            // class in the pobieranie_map package, which is a different class from the one mode 0
            // uses.
            default: {
                DownloadItem map = (DownloadItem)this.getItem(position);

                if (convertView == null) {
                    LayoutInflater inflater = ((dalvenor.kamap.pobieranie_map.c_act_pobierz_lista_map)this.activity).inflater;
                    convertView = inflater.inflate(R.layout.list_menutxt_mapy_pobierz, (ViewGroup)null);

                    ViewHolder holder = new ViewHolder();
                    holder.nameView = null;
                    holder.sizeView = null;
                    holder.container = convertView;
                    convertView.setTag(holder);
                }

                ViewHolder holder = (ViewHolder)convertView.getTag();

                if (holder.nameView == null) {
                    holder.nameView = (TextView)holder.container.findViewById(R.id.title);
                }
                TextView nameView = holder.nameView;
                nameView.setText(map.name);

                String size = map.size;
                // An empty size collapses the line as in the other modes: size "" leaves the name
                // centered alone, while size "120 MB" is set in the detail view.
                if (!Objects.equals(size, "")) {
                    if (holder.sizeView == null) {
                        holder.sizeView = (TextView)holder.container.findViewById(R.id.detail);
                    }
                    TextView sizeView = holder.sizeView;
                    sizeView.setText(size);
                }
                else {
                    if (holder.sizeView == null) {
                        holder.sizeView = (TextView)holder.container.findViewById(R.id.detail);
                    }
                    TextView sizeView = holder.sizeView;
                    sizeView.setText(size);

                    nameView.setPadding(0, 10, 0, 10);
                    nameView.setGravity(Gravity.CENTER_VERTICAL);

                    sizeView.setHeight(0);
                }

                view = convertView;
            }
        }

		// Always the convertView passed in or the one freshly inflated by the branch.
		return view;
	}
}
