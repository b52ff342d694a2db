/*
 * Shows one photo at a time from the gallery list in a WebView, with previous and next buttons
 * that move through the list by position. The position comes from saved state or from the Photo
 * argument. Each time the view is created, the list is reloaded from OptionsManager.routeHolder
 * into the host activity. The menu offers a details dialog, an edit dialog whose result comes back
 * through onPhotoSaved, and a delete confirmation. After an edit, the new photo replaces the old
 * one both in this list and in the gallery fragment's adapter.
 */
package gallery.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.core.ActionBarHelper;
import app.core.BaseActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.core2.OptionsManager;
import app.gallery2.BaseGalleryAdapter;
import app.geo.CancelClickListener;
import app.search.SearchFlag;
import app.ui.ConfirmDeleteListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Locale;

import dalvenor.kamap.R;
import dalvenor.kamap.spolecznosciowe.OnPhotoSavedListener;
import dalvenor.kamap.spolecznosciowe.Photo;
import dalvenor.kamap.spolecznosciowe.PhotoSaveDialogFragment;
import dalvenor.kamap.spolecznosciowe.gallery.GalleryActivity;

public class PhotoFragment extends Fragment implements OnPhotoSavedListener, View.OnClickListener {	
	public Photo photo;
	/**
	 * Index into photos of the photo shown; onClick keeps it between 0 and size minus 1.
	 */
	public int position;
	public WebView photoWebView;
	public ArrayList photos;
	public Button previousButton;
	public Button nextButton;
	public ProgressBar progressBar;
	public GalleryActivity galleryActivity;
	public GalleryFragment galleryFragment;
	public GalleryFragment galleryFragmentRef;
	public ActionBarHelper actionBar;
	
	/**
	 * WebView client for photoWebView, built with this fragment.
	 */
	public final CancelClickListener webViewClient = new CancelClickListener(3,this);
	

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        
        // Finds the gallery fragment by its tag. galleryFragment stays null when no fragment has
        // that tag.
        Fragment fragment = requireActivity().getSupportFragmentManager().findFragmentByTag("GalleryFragment");
        
        try {
            galleryActivity = (GalleryActivity) activity;
            galleryFragment = (GalleryFragment) fragment;
            galleryFragmentRef = (GalleryFragment) fragment;
        }
        catch (ClassCastException e) {}
    }
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
		// Saved state takes priority over the argument, so a recreated fragment shows the same
		// photo; a missing key gives position 0.
		if(savedInstanceState != null)position = savedInstanceState.getInt("dalvenor.kamap.spolecznosciowe:Position", 0);
		else position = getArguments().getInt("Photo", 0);
	}
	
	@Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		menu.clear();
	    inflater.inflate(R.menu.menu_gallery_item, menu);
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View content = inflater.inflate(R.layout.g_photo_container_fragment, container, false);
		
		GalleryActivity SAA = (GalleryActivity)requireActivity();
		// Reloads the list and shares it with the activity, as GalleryFragment does, then picks
		// the photo at position.
		OptionsManager.routeHolder.loadPhotos(EnumSet.of(SearchFlag.FULL));
		SAA.galleryItems = OptionsManager.routeHolder.photos;
		this.photos = SAA.galleryItems;
		actionBar = ((BaseActivity)requireActivity()).getSupportActionBar();
		photo = (Photo)photos.get(position);
		
		// updateTitle needs actionBar and photo, both set above.
		updateTitle();
		
		CookieManager.getInstance();
		
		previousButton = (Button)content.findViewById(R.id.previousButton);
		nextButton = (Button)content.findViewById(R.id.nextButton);
		progressBar = (ProgressBar)content.findViewById(R.id.progress);
		photoWebView = (WebView)content.findViewById(R.id.photoWebView);

        photoWebView.setWebViewClient(webViewClient);
		previousButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		
		WebSettings webSettings = photoWebView.getSettings();
		
		webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
		
        webSettings.setAllowFileAccess(true);
        // An initial scale of 10 percent, together with the wide viewport and overview mode,
        // starts the image zoomed out; the built-in zoom lets the user enlarge it.
        photoWebView.setInitialScale(10);
		
		loadPhoto();
		
		return content;
	}

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        GalleryActivity galleryActivity;
        boolean b = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                galleryActivity = this.galleryActivity;
                FragmentManager fragmentManager = galleryActivity.getSupportFragmentManager();
                // With fragments on the back stack, up clears this screen's title and subtitle and
                // returns to the previous fragment; otherwise it closes the activity.
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    ActionBarHelper activityActionBar = galleryActivity.actionBar;
                    activityActionBar.setTitle((CharSequence) null);
                    activityActionBar.setSubtitle((CharSequence) null);
                    galleryActivity.getSupportFragmentManager().popBackStack();
                } else {
                    galleryActivity.finish();
                }
                b = true;
                break;
            case R.id.galleryInfo:
                View content = View.inflate(getActivity(), R.layout.gallery_item_details, null);
                TextView gItemName = (TextView) content.findViewById(R.id.galleryItemName);
                TextView gItemDateModified = (TextView) content.findViewById(R.id.galleryItemDateModified);
                TextView gItemSize = (TextView) content.findViewById(R.id.galleryItemSize);
                TextView gItemDescription = (TextView) content.findViewById(R.id.galleryItemDescription);
                TextView gItemCoordinates = (TextView) content.findViewById(R.id.galleryItemCoordinates);

                gItemName.setText(photo.displayName);

                SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());
                gItemDateModified.setText(formatter.format(Long.valueOf(photo.lastModified())));
                gItemSize.setText(getFileSizeLabel());
                gItemDescription.setText(photo.userComment);

                // From API 29 the location is read through the Uri, and before that from the
                // file's EXIF. Both values are printed with seven decimals.
                double[] coo = Build.VERSION.SDK_INT >= 29 ?
                    photo.readLocationFromUri(photo.uri) :
                    photo.readGpsFromExif();
                gItemCoordinates.setText(String.format("(%.7f, %.7f)", coo[0], coo[1]));

                MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(getActivity());
                alertBuilder.setView(content);
                alertBuilder.setPositiveButton(R.string.ok, null);
                alertBuilder.create().show();
                b = true;
                break;
			case R.id.galleryEdit:
				Photo originalPhoto = photo;
				PhotoSaveDialogFragment saveDialogFragment = new PhotoSaveDialogFragment();
				Bundle args = new Bundle();
				// The photo itself is the parcelable argument; the dialog reports a save through
				// listener, which calls onPhotoSaved.
				args.putParcelable("dalvenor.kamap.spolecznosciowe:PhotoName", originalPhoto);
				saveDialogFragment.setArguments(args);
				saveDialogFragment.listener = this;
				saveDialogFragment.show(requireActivity().getSupportFragmentManager(), "dalvenor.kamap.spolecznosciowe:PhotoEdit");
				b = true;
				break;
			case R.id.galleryDeleteSingle:
				MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
				builder.setMessage(String.format(getString(R.string.delete_confirm), new Object[]{ photo.displayName }))
						.setTitle(getString(R.string.delete_file))
						.setPositiveButton(R.string.ok, new ConfirmDeleteListener(6, this))
						.setNegativeButton(getString(R.string.cancel), null)
						.create()
						.show();
				b = true;
                break;
        }
        return b;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Read back in onCreate under the same key.
        outState.putInt("dalvenor.kamap.spolecznosciowe:Position", position);
    }

    @Override
    public final void onPhotoSaved(Photo photo) {
        // Replaces the entry in the shared list, so later navigation shows the edited photo.
        photos.set(position, photo);
        this.photo = photo;
        updateTitle();

        // Null when no tagged gallery fragment existed at attach; then only this screen is
        // updated.
        if(galleryFragment != null)
        {
            BaseGalleryAdapter adapter = this.galleryFragment.adapter;
            // The same position indexes the adapter's list, and notifyItemChanged redraws just
            // that row.
            adapter.photos.set(position, this.photo);
            adapter.notifyItemChanged(position);
        }

        Toast.makeText(
            getActivity(),
            R.string.photo_edit_success,
            Toast.LENGTH_LONG
        ).show();
    }
	
	/**
	 * Converts bytes to KB and switches to MB from 1024 KB, with up to two decimals in the default
	 * locale's format. Example: 1,572,864 bytes is 1536 KB, shown as 1.5 MB; 500,000 bytes is
	 * 488.28125 KB, shown as 488.28 KB.
	 */
	public final String getFileSizeLabel() {
		DecimalFormat formatter = new DecimalFormat("#.##");
        double size =  ((double)photo.length()) / 1024d;
        return size >= 1024 ? formatter.format(size / 1024) + " MB" : formatter.format(size) + " KB";
	}

	/**
	 * The title is the display name. The subtitle is the modification time in dd.MM.yyyy HH:mm
	 * form, an en dash, and the size label from getFileSizeLabel.
	 */
	public final void updateTitle() {
        String title = photo.displayName;
        actionBar.setTitle(title);
        String subtitle = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(Long.valueOf(photo.lastModified()))
            + " \u2013 " +
            getFileSizeLabel();
        actionBar.setSubtitle(subtitle);
	}
	
	/**
	 * Enables both buttons, then disables any that would leave the list: previous at position 0
	 * and next at the last index. With a single photo, both are disabled.
	 */
	public final void loadPhoto() {
        previousButton.setEnabled(true);
        nextButton.setEnabled(true);
		
		if(position <= 0)previousButton.setEnabled(false);
		if(position >= photos.size() - 1)nextButton.setEnabled(false);
		
		photoWebView.loadUrl("file://" + photo.getAbsolutePath());
	}

    @Override
    public final void onClick(View view) {
		if (view.getId() == R.id.previousButton) {
			// These bounds checks repeat the button states, so a click cannot move past either end
			// of the list.
			if(position > 0)
			{
				position--;
				photo = (Photo)photos.get(position);
				// loadPhoto refreshes the button states for the new position, and updateTitle then
				// shows that photo's name and details.
				loadPhoto();
				updateTitle();
			}
		} else if (view.getId() == R.id.nextButton) {
			if(position < photos.size() - 1)
			{
				position++;
				photo = (Photo)photos.get(position);
				loadPhoto();
				updateTitle();
			}
		}
	}
}
