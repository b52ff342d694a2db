/*
 * Shows the activity's gallery items in a RecyclerView, either as a detailed linear list or as a
 * two-column grid. The choice comes from a value in the activity's private preferences, which U
 * writes back. M builds the decoration, layout manager and adapter for the mode and registers this
 * fragment with the adapter so item holders can reach it. The options menu re-sorts trips, clears
 * all checks, or confirms before passing the checked items to a delete action; the home item sets
 * a result and finishes the activity.
 */
package app.gallery2;

import V1.s;
import V1.w_2;

import app.clicks.ClickRouter;
import app.core2.OptionsManager;
import app.tasks2.TripManager;

import gallery.ui.DialogActionListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import m2.E_2;

import dalvenor.kamap.R;
import dalvenor.kamap.wycieczki.lista_wycieczek.GalleryActivity;

/**
 * List of all wycieczki
 * 
 */
public class GalleryFragment extends s{

	public ArrayList<ExifImageFile> photos;
	public int galleryMode;
	public LinearLayoutManager layoutManager;
	public RecyclerView recyclerView;
	public GalleryActivity activity;
	public GalleryActivity galleryActivity;
	public BaseGalleryAdapter adapter;
	public E_2 decoration;

	// Gallery modes as stored in galleryMode
	private static final int MODE_LINEAR = 1;
	private static final int MODE_GRID = 2;
	// Shared preference keys
	private static final String GALLERY_MODE_KEY = "dalvenor.kamap.wycieczki.lista_wycieczek:GalleryMode";

	/**
	 * Both activity fields get the same reference. If the activity is not a GalleryActivity, the
	 * cast fails, the exception is swallowed and both fields keep their earlier values.
	 */
	@Override
	public final void I(Activity activity) {
		b0 = true;
		
		try{
		this.activity = (GalleryActivity) activity;
		this.galleryActivity = (GalleryActivity) activity;
		}catch(ClassCastException e){}
	}

	@Override
	public final void K(Bundle savedInstanceState) {
		super.K(savedInstanceState);
		g0();
	}

	@Override
	public final View M(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// photos is the activity's own galleryItems list, and the adapter receives that same list;
		// PhotoViewHolder.onClick relies on this when it maps an adapter index back into
		// galleryItems.
		s gal;
		// Inflate layout for this fragment
		photos = ((GalleryActivity)r()).galleryItems;
		View rootView = inflater.inflate(R.layout.g_gallery_fragment, container,
				false);

		((app.core.j_2)r()).K();
		recyclerView = (RecyclerView) rootView
				.findViewById(R.id.galleryRecyclerView);
		recyclerView.setHasFixedSize(true);
		recyclerView.setItemAnimator(new m2.h());

		SharedPreferences prefs = r().getPreferences(Context.MODE_PRIVATE);
		// A missing key defaults to LINEAR. Any stored value other than LINEAR or GRID throws
		// IllegalArgumentException, so galleryMode leaves this block as 1 or 2 only.
		String val = prefs.getString(GALLERY_MODE_KEY, "LINEAR");
		if (val == null) {
			throw new NullPointerException("Name is null");
		} else if (val.equals("LINEAR")) {
			galleryMode = MODE_LINEAR;
		} else if (val.equals("GRID")) {
			galleryMode = MODE_GRID;
		} else {
			throw new IllegalArgumentException(
					"No enum constant dalvenor.kamap.wycieczki.lista_wycieczek.GalleryFragment.GalleryMode."
							+ val);
		}
		
		w_2 ctx = r();
		
		// drop the previous decoration before adding the new one
		recyclerView.b0(decoration);
		
		switch(galleryMode){
		// Linear mode: dividers under each row and adapter viewType 1, which inflates the detailed
		// item layout.
		case MODE_LINEAR:

			DividerItemDecoration d1 = new DividerItemDecoration();
			d1.divider = r1.a_2.b(ctx, R.drawable.divider_social);
			d1.orientation = 1;

			layoutManager = new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false);
			this.adapter = new GalleryAdapter(ctx, photos, 1);
			decoration = d1;
			break;
		// Grid mode: two columns and adapter viewType 0, which inflates the plain thumbnail item.
		case MODE_GRID:
			DividerDecoration d2 = new DividerDecoration(0);
			d2.divider = r1.a_2.b(ctx, R.drawable.divider_social);
			decoration = d2;
			
			layoutManager = new GridLayoutManager(ctx, 2);
			this.adapter = new GalleryAdapter(ctx, photos, 0);
			break;
		}
		// PhotoViewHolder.onClick casts both adapter fields to GalleryFragment to reach the
		// adapter, the activity and the photo list, so both must point at this fragment.
		gal = (s)this;
		adapter.selectionFragment = gal;
        adapter.clickFragment = gal;
	    recyclerView.i(decoration);
	    recyclerView.setLayoutManager(layoutManager);
	    recyclerView.setAdapter(adapter);
		
		return rootView;
	}

	@Override
	public final void L(Menu menu, MenuInflater inflater) {
		// Clearing first leaves a single copy of the menu items however often this runs.
		menu.clear();
		inflater.inflate(R.menu.menu_wycieczki_lista, menu);
	}

	@Override
	public final boolean T(MenuItem item) {
		GalleryActivity act = this.activity;
		int id = item.getItemId();
		switch (id) {
		// Both sort items update distances and sort tripNames with a comparator from the manager;
		// this item uses sortByDate. adapter.a.b is called whether or not sorting threw.
		case R.id.gallerySortDistance:
			TripManager mgr = OptionsManager.tourManager;
			try{mgr.updateDistances();
			Collections.sort(mgr.tripNames, mgr.sortByDate);
			}catch(Throwable e){}
			
			adapter.a.b();
			return true;
		case R.id.gallerySortName:
			mgr = OptionsManager.tourManager;
			
			try{mgr.updateDistances();
			Collections.sort(mgr.tripNames, mgr.sortByName);
			}catch(Throwable e){}
			
			adapter.a.b();
			return true;
		case android.R.id.home:
			// Set result and finish this Activity
			act.setResult(Activity.RESULT_CANCELED, act.resultIntent);
			// The second setResult, with code 333 and two extras, replaces the earlier
			// RESULT_CANCELED result before finish.
			Intent resultIntent = new Intent();
			resultIntent.putExtra("wyjdz", "nie");
			resultIntent.putExtra("funkcja", "nic");
			act.setResult(333, resultIntent);
			act.finish();
			return true;
		case R.id.galleryClearChecked:
			// Resets needsSave on every checked ExifImageFile and passes each one's position to
			// adapter.a.c, then empties the selected list. i counts every element, so it matches
			// the position.
			int i = 0;
			for (ExifImageFile photo : (List<ExifImageFile>) adapter.photos) {
				if (photo.needsSave) {
					photo.needsSave = false;
					adapter.a.c(i);
				}
				i++;
			}
			adapter.selected.clear();
			return true;
		case R.id.galleryDeleteMultiple:
			ArrayList<ExifImageFile> sel = adapter.selected;
			// Copying the selection into an array gives the dialog's action a fixed set even if
			// checks change later.
			ExifImageFile[] tasks = sel.toArray(new ExifImageFile[sel
					.size()]);
			int cnt = tasks.length;

			if (cnt > 0) {
				final Dialog dlg = new Dialog(r(), R.style.KZAlertDialogTheme);
				dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				Window window = dlg.getWindow();
				int color = y().getColor(R.color.color_dialog_becgroud);
				Drawable d1 = new ColorDrawable(color);
				window.setBackgroundDrawable(d1);
				dlg.setContentView(R.layout.dialog_2b);
				// The dialog is not cancelable by its default handling, but the DismissKeyListener
				// set below cancels it when the back key is pressed.
				dlg.setCancelable(false);

				LinearLayout LinearLayout_temat = (LinearLayout) dlg
						.findViewById(R.id.LinearLayout_temat);

				TextView TextView_temat = (TextView) dlg
						.findViewById(R.id.TextView_temat);
				TextView TextView_wiadomosc = (TextView) dlg
						.findViewById(R.id.TextView_wiadomosc);
				ImageView ImageView_icon = (ImageView) dlg
						.findViewById(R.id.ImageView_icon);

				Button buttonL = (Button) dlg.findViewById(R.id.button_left);
				buttonL.setText(R.string.ok);
				buttonL.setOnClickListener(new DialogActionListener(this, tasks, cnt, dlg, 2));
				Button buttonR = (Button) dlg.findViewById(R.id.button_right);
				buttonR.setText(R.string.cancel);
				buttonR.setOnClickListener(new ClickRouter(13, dlg));

				dlg.setOnKeyListener(new DismissKeyListener());

				TextView_temat.setText(R.string.wycieczki_lista_usun_potwierdzenie_tytul);
				TextView_wiadomosc.setText(A(
						R.string.wycieczki_lista_usun_potwierdzenie_tekst, cnt));

				dlg.show();
				ImageView_icon.setVisibility(View.GONE);
			} else {
				// With nothing checked, a toast formatted with the count, here 0, is shown instead
				// of the dialog.
				String s;
				s = A(R.string.no_photos_selected, cnt);
				Toast.makeText(r(), s, Toast.LENGTH_LONG).show();
			}

			return true;
		}
		return false;
	}

	/**
	 * Saves the mode under the same key that M reads. galleryMode is 0 until M parses the
	 * preference, and 0 reaches the throwing default branch, so this depends on M having run.
	 */
	@Override
	public final void U() {
		b0 = true;
		SharedPreferences.Editor editor = r().getPreferences(Context.MODE_PRIVATE).edit();
		String val;
		switch (galleryMode) {
		case MODE_LINEAR:
			val = "LINEAR";
			break;
		case MODE_GRID:
			val = "GRID";
			break;
		default:
			throw new NullPointerException();
		}
		editor.putString(GALLERY_MODE_KEY, val);
		editor.apply();
	}	
}
