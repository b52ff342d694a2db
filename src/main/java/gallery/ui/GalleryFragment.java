/*
 * Shows the gallery's photos in a RecyclerView, either as a linear list or as a two-column grid,
 * and handles the toolbar actions on the adapter's selection. onCreateView loads the photos from
 * OptionsManager.routeHolder into the hosting GalleryActivity, reads the saved view mode from the
 * activity preferences and builds the list. onPause writes the mode back under the same key. Menu
 * actions delete the selected photos after a confirmation dialog, return the selection to the
 * caller, or switch the view mode. A mode switch rebuilds the adapter, layout manager and
 * decoration together, and each new adapter reports selection and clicks back to this fragment.
 */
package gallery.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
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

import app.core.BaseActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core2.OptionsManager;
import app.dialog.DialogUtils;
import app.gallery2.BaseGalleryAdapter;
import app.gallery2.DividerDecoration;
import app.gallery2.DividerItemDecoration;
import app.clicks.ClickRouter;
import app.heightmap.KeyListener;
import app.permissions.PermissionHelper;
import app.search.SearchFlag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import dalvenor.kamap.R;
import dalvenor.kamap.spolecznosciowe.GalleryAdapter;
import dalvenor.kamap.spolecznosciowe.Photo;
import dalvenor.kamap.spolecznosciowe.gallery.GalleryActivity;

public class GalleryFragment extends Fragment {
    /**
     * Set together with attachedActivity in onAttach. Both stay null when the host is not a
     * GalleryActivity, because the cast failure is swallowed.
     */
    public GalleryActivity galleryActivity;
	/**
	 * Replaced each time setupRecyclerView runs. DialogActionListener and PhotoFragment read it,
	 * so they get whichever adapter is current.
	 */
	public BaseGalleryAdapter adapter;
	/**
	 * The same list object the host activity holds as galleryItems.
	 */
	public ArrayList photos;
	/**
	 * Kept so the old decoration can be removed before a new one is added.
	 */
	public RecyclerView.ItemDecoration itemDecoration;
	public RecyclerView recyclerView;
	public LinearLayoutManager layoutManager;
	// 1 = linear list, 2 = grid; stored in the preferences as "LINEAR" / "GRID"
	public int viewMode;
    /**
     * Set in onCreateOptionsMenu; updateViewModeIcon reads it, so the icon can only be updated
     * once the menu exists.
     */
    public Menu menu;
    public GalleryActivity attachedActivity;

    @Override
    public final void onAttach(Activity activityOnScreen) {
        super.onAttach(activityOnScreen);
        try{
            attachedActivity = (GalleryActivity) activityOnScreen;
            galleryActivity = (GalleryActivity) activityOnScreen;
        }
        catch(ClassCastException e){}
    }
	
	@Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the options menu callbacks below are not called for this fragment.
        setHasOptionsMenu(true);
    }
	
	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		this.menu = menu;
		// Removes items already in the menu before this fragment's own menu is inflated.
		menu.clear();
		inflater.inflate(R.menu.menu_gallery_main, menu);
		updateViewModeIcon();
	}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	View layout = inflater.inflate(R.layout.g_gallery_fragment, container, false); 
    	
    	GalleryActivity SAA = (GalleryActivity)requireActivity();
        // Reloads the photos with the FULL flag each time the view is created, and shares the
        // resulting list with the activity.
        OptionsManager.routeHolder.loadPhotos(EnumSet.of(SearchFlag.FULL));
        SAA.galleryItems = OptionsManager.routeHolder.photos;
        this.photos = SAA.galleryItems;
		
		((BaseActivity)requireActivity()).getSupportActionBar();
		
		recyclerView = (RecyclerView) layout.findViewById(R.id.galleryRecyclerView);

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        
        // Mode 0 is private mode. These preferences belong to the activity, and onPause writes to
        // the same store.
        SharedPreferences preferences = getActivity().getPreferences(0);
        String mode = preferences.getString("dalvenor.kamap.spolecznosciowe:GalleryMode", "LINEAR");
        if (mode == null) {
            throw new NullPointerException("Name is null");
        }
        // Any stored value other than LINEAR or GRID throws, so the view cannot be created.
        if (mode.equals("LINEAR")) {
            viewMode = 1;
        } else if (mode.equals("GRID")) {
            viewMode = 2;
        } else {
            throw new IllegalArgumentException("No enum constant dalvenor.kamap.spolecznosciowe.gallery.GalleryFragment.GalleryMode."
                    .concat(mode));
        }
        // Needs recyclerView and viewMode to be set first.
        setupRecyclerView();

        return layout;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                galleryActivity.setResult(Activity.RESULT_CANCELED, galleryActivity.resultIntent);
                galleryActivity.finish();
                return true;
            case R.id.galleryDeleteMultiple:
            {
                // Copies the adapter's selection into an array; toArray throws ArrayStoreException
                // if the selection holds anything but Photo objects.
                ArrayList selectedItems = adapter.selected;
                Photo[] photosSelected = (Photo[]) selectedItems.toArray(new Photo[selectedItems.size()]);
                final int selected = photosSelected.length;
                // An empty selection only shows a toast, and no dialog is built.
                if (selected <= 0) {
                    Toast.makeText(
                        getActivity(),
                        getString(R.string.no_photos_selected, selected),
                        Toast.LENGTH_LONG
                    ).show();
                } else {
	                // Dialog with no title bar; prepareDialog below applies the two-button layout,
	                // and the findViewById lookups that follow depend on that layout.
	                Dialog dialog = new Dialog(getActivity(), R.style.KZAlertDialogTheme);
	                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					
	                //Podłączanie do komponentów:
					DialogUtils.prepareDialog(dialog.getWindow(), new ColorDrawable(getResources().getColor(R.color.color_dialog_becgroud)), dialog, R.layout.dialog_2b, false);
					LinearLayout titleLayout = (LinearLayout)dialog.findViewById(R.id.LinearLayout_temat);

					((TextView) dialog.findViewById(R.id.TextView_temat)).setText(R.string.multi_delete_file);
					
	                ((TextView)dialog.findViewById(R.id.TextView_wiadomosc)).setText(getString(R.string.multi_delete_confirm, (selected)));
					
	                ImageView icon = (ImageView)dialog.findViewById(R.id.ImageView_icon);
	
	                Button nbut = (Button)dialog.findViewById(R.id.button_left);
	                nbut.setText(R.string.ok);
	                // The left button confirms. Action 0 makes DialogActionListener treat this
	                // fragment as owner and photosSelected as the Photo array to delete.
	                nbut.setOnClickListener(new DialogActionListener(this, photosSelected, selected, dialog, 0));
		            nbut = (Button)dialog.findViewById(R.id.button_right);
		            nbut.setText(R.string.cancel);
		            // The right button closes the dialog through ClickRouter without deleting
		            // anything.
		            nbut.setOnClickListener(new ClickRouter(13, dialog));

	                dialog.setOnKeyListener(new KeyListener(1));
				
	                dialog.show();
	                // The icon is hidden only after show().
	                icon.setVisibility(View.GONE);
	            }
            }
	            return true;
			case R.id.galleryClearChecked:
				adapter.clearSelection();
				return true;
            case R.id.galleryApply:
            {
                ArrayList selectedItems = adapter.selected;
                // Arrays.asList gives a fixed-size view, so it is copied into an ArrayList before
                // it goes into the intent.
                List<Photo> photosSelectedList = Arrays.asList((Photo[]) selectedItems.toArray(new Photo[selectedItems.size()]));
                if (photosSelectedList.isEmpty()) {
                    Toast.makeText(getActivity(),
                            R.string.no_photos_selected, Toast.LENGTH_LONG).show();
                } else {
                    GalleryActivity activity = galleryActivity;
                    // Without access, only the request is made and the screen stays open; nothing
                    // here retries, so the user must tap Apply again.
                    if (!PermissionHelper.hasAccess(activity)) {
                        PermissionHelper.requestAccess(activity);
                    } else {
                        ArrayList<Photo> result = new ArrayList<Photo>(photosSelectedList);
                        Intent intent = activity.resultIntent;
                        // The caller gets the photos under the SelectedPhotos extra, along with
                        // RESULT_OK.
                        intent.putParcelableArrayListExtra("SelectedPhotos", result);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
			}
				return true;
            case R.id.gallerySetViewList:
            {
                // When the mode is already active, the adapter and layout are not rebuilt.
                if (viewMode != 1) {
                    viewMode = 1;
                    updateViewModeIcon();
                    setupRecyclerView();
                }
            }
                return true;
            case R.id.gallerySetViewGrid:
            {
                if (viewMode != 2) {
                    viewMode = 2;
                    updateViewModeIcon();
                    setupRecyclerView();
                }
            }
                return true;
        }
        return false;
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Saves the mode so that the next onCreateView restores it; the key built below equals the
        // one read there. Example: viewMode 2 is stored as GRID.
        SharedPreferences settings = getActivity().getPreferences(0);
        SharedPreferences.Editor editor = settings.edit();
        String key = "GalleryMode";
        String value;
        switch (viewMode) {
            case 1:
                value = "LINEAR";
                break;
            case 2:
                value = "GRID";
                break;
            default:
                // Only modes 1 and 2 are written; any other value throws instead of storing
                // anything.
                throw new NullPointerException();
        }
        editor.putString("dalvenor.kamap.spolecznosciowe:" + key, value).apply();
    }
    
    /**
     * Builds a new decoration, adapter and layout manager for the current viewMode and attaches
     * all three to recyclerView, so the list is created anew from photos.
     */
    public final void setupRecyclerView() {
    	RecyclerView.Adapter adapter = null;
    	
    	FragmentActivity SAA = requireActivity();
		
    	// Removes the previous decoration first, so decorations do not pile up across mode
    	// switches.
    	recyclerView.removeItemDecoration(itemDecoration);
		switch(viewMode){
			case 1:
	            itemDecoration = new DividerItemDecoration(SAA);
	            adapter = this.adapter = new GalleryAdapter(SAA, photos, 1);
				layoutManager = new LinearLayoutManager(SAA);
				break;
			case 2:
	            itemDecoration = new DividerDecoration(1);
				((DividerDecoration)itemDecoration).divider = r1.a_2.b(SAA, R.drawable.divider_social);
	            adapter = this.adapter = new GalleryAdapter(SAA, photos, 0);
				// Grid mode uses two columns, with a drawable divider instead of the list divider.
				layoutManager = new GridLayoutManager(SAA, 2);
				break;
		}
		// Every new adapter must be given this fragment again, or selection and clicks would not
		// reach it.
		this.adapter.selectionFragment = this;
        this.adapter.clickFragment = this;
		recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
    
    /**
     * Sets the icon of the single gallerySetView item: the list icon in mode 1, the module icon in
     * mode 2. Any other mode leaves the icon unchanged.
     */
    public final void updateViewModeIcon() {
        MenuItem item;
        switch(viewMode){
        	case 1:
        		item = menu.findItem(R.id.gallerySetView);
        		item.setIcon(R.drawable.list);
        		break;
        	case 2:
        		item = menu.findItem(R.id.gallerySetView);
        		item.setIcon(R.drawable.module);
        		break;
        }
    }
}
