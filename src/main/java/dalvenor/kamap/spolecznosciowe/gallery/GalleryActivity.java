/*
 * Hosts a full-screen photo gallery that first loads all photos through
 * OptionsManager.routeHolder. On a fresh start it either adds a GalleryFragment or, when the
 * launching intent carries a non-negative "GalleryFragmentIndex", goes straight to a PhotoFragment
 * for that position. Both fragments go into R.id.fragmentContainer under fixed tags, and H().C is
 * asked for the tag first, so a fragment it returns is reused. Back clears the bar's title and
 * subtitle and returns RESULT_CANCELED.
 */
package dalvenor.kamap.spolecznosciowe.gallery;

import C1.X_2;

import app.search.SearchFlag;

import V1.J_2;
import V1.a_2;
import V1.s;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import gallery.ui.GalleryFragment;
import gallery.ui.PhotoFragment;

import app.core.N_2;
import app.core.j_2;

import app.core2.OptionsManager;

import java.util.ArrayList;
import java.util.EnumSet;

import p.X0_2;

import dalvenor.kamap.R;

public class GalleryActivity extends j_2 {    
    /**
     * onCreate replaces this with the routeHolder.photos list itself, so both names refer to the
     * same list.
     */
    public ArrayList galleryItems = new ArrayList();
    /**
     * Final and never filled in this class; it is sent as the data of the cancelled result in
     * onBackPressed.
     */
    public final Intent resultIntent = new Intent();
    public s galleryFragment;
    public s photoFragment;
    public N_2 actionBar;

    public final void showPhoto(int position, boolean addToBackStack) {
        // The position argument is only written into a newly built fragment's arguments; a
        // fragment that C returns for the tag is reused as it is.
        photoFragment = H().C("PhotoContainerFragment");

        if (photoFragment == null) {
            Bundle args = new Bundle();
            args.putInt("Photo", position);

            photoFragment = new PhotoFragment();
            photoFragment.f0(args);
        }
        
        J_2 fm = H();
        a_2 fragmentTransaction = new a_2(fm);
        // Replace the container's fragment
        fragmentTransaction.e(R.id.fragmentContainer, photoFragment, "PhotoContainerFragment", 2);

        if (addToBackStack) {
            // Per the exception message, h must be set before the back-stack request is accepted;
            // otherwise this throws before d is called.
            if (!fragmentTransaction.h) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            fragmentTransaction.g = true;
            fragmentTransaction.i = null;
        }

        fragmentTransaction.d(false);
    }
    
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Clear title and subtitle
        X0_2 titleBar = actionBar.f;
        // Because g is set true here, the inner test below always passes whenever bit 8 of b is
        // set.
        titleBar.g = true;
        titleBar.h = null;
        if ((titleBar.b & 8) != 0) {
            Toolbar toolbar = titleBar.a;
            toolbar.setTitle(null);
            if (titleBar.g) {
                X_2.s(toolbar.getRootView(), null);
            }
        }
        X0_2 subtitleBar = actionBar.f;
        subtitleBar.i = null;
        if ((subtitleBar.b & 8) != 0) {
            subtitleBar.a.setSubtitle(null);
        }
        // The result is set only after super.onBackPressed has run, with the empty resultIntent.
        this.setResult(Activity.RESULT_CANCELED, this.resultIntent);
    } 
    

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);

        setContentView(R.layout.g_gallery_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        actionBar = K();
        actionBar.D(true);

        actionBar.E(0, 2);
        actionBar.E(8, 8);
        // Clear title and subtitle
        X0_2 titleBar = actionBar.f;
        titleBar.g = true;
        titleBar.h = null;
        if ((titleBar.b & 8) != 0) {
            Toolbar toolbar = titleBar.a;
            toolbar.setTitle(null);
            if (titleBar.g) {
                X_2.s(toolbar.getRootView(), null);
            }
        }
        X0_2 subtitleBar = actionBar.f;
        subtitleBar.i = null;
        if ((8 & subtitleBar.b) != 0) {
            subtitleBar.a.setSubtitle(null);
        }

        // Photos are reloaded with the FULL flag on every creation, recreation included, before
        // galleryItems takes the list.
        OptionsManager.routeHolder.loadPhotos(EnumSet.of(SearchFlag.FULL));
        galleryItems = OptionsManager.routeHolder.photos;

        // Fragments are placed only on a fresh start; after recreation this whole block is
        // skipped.
        if (state == null) {
            // A missing extra yields -1 and picks the grid path; a value of 3 calls showPhoto(3,
            // false), which adds no back-stack entry.
            int galleryFragmentIndex = getIntent().getIntExtra("GalleryFragmentIndex", -1);

            if (galleryFragmentIndex < 0) {
                galleryFragment = H().C("GalleryFragment");

                if (galleryFragment == null) {
                    galleryFragment = new GalleryFragment();

                    J_2 fm = H();
                    a_2 fragmentTransaction = new a_2(fm);
                    // Add to the container
                    fragmentTransaction.e(R.id.fragmentContainer, galleryFragment, "GalleryFragment", 1);

                    fragmentTransaction.d(false);
                }
            }
            else {
                showPhoto(galleryFragmentIndex, false);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);

        // Push restoration data
        state.putParcelableArrayList("dalvenor.kamap.spolecznosciowe:GalleryItems", galleryItems);
    }
}
