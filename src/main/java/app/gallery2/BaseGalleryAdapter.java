/*
 * Holds a gallery's item list, the subset the user has checked and a thumbnail loader, in one of
 * two modes fixed at construction. Mode 1 treats the items as Photo objects selected by their
 * selected flag and binds them to GalleryItemViewHolder. Every other mode treats them as
 * ExifImageFile objects marked by needsSave and binds them to PhotoViewHolder. GalleryAdapter
 * creates the holders, and when they bind they read imageCache and placeholder back from here.
 */
package app.gallery2;

import V1.s;
import V1.w_2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.core2.OptionsManager;
import app.tasks2.Trip;
import app.tasks2.TripManager;

import app.thumbnails.HuffmanNode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import m2.W_2;
import m2.z_2;

import dalvenor.kamap.R;
import dalvenor.kamap.spolecznosciowe.GalleryItemViewHolder;
import dalvenor.kamap.spolecznosciowe.Photo;

/** Adapter base keeping the listed items, the checked ones and the thumbnail loader. */
public abstract class BaseGalleryAdapter extends z_2 {
	
	/**
	 * Set once in the constructor and read by the constructor, a and c. Whatever the mode,
	 * clearSelection and removePhoto assume Photo items and deletePhoto assumes ExifImageFile
	 * items.
	 */
	public final int mode;
    public final List photos;
	/**
	 * Seeded in the constructor from items already flagged, then kept in step by checkbox clicks
	 * and by clearSelection and removePhoto.
	 */
	public final ArrayList selected;
    public s selectionFragment;
    public s clickFragment;
    public final Object imageCache;
    public final Bitmap placeholder;

    @SuppressWarnings("unchecked")
	public BaseGalleryAdapter(w_2 context, List photos, int mod) {
    	mode = mod;
        this.photos=photos;
    	// The default branch is listed first but still covers mode 0 and every value other than 1,
    	// because Java matches case 1 wherever it sits.
    	switch(mode){
    	default: {
            // mark existing to be saved
        	selected = new ArrayList<ExifImageFile>();
        	for (ExifImageFile p: (List<ExifImageFile>)photos) {
        		if (p.needsSave) {
        			selected.add(p);
                }
            }
            // thumbnail size: 90 dp in pixels
            int size = (int) (Resources.getSystem().getDisplayMetrics().densityDpi / 160.0F * 90.0F + 0.5F);
            HuffmanNode loader = new HuffmanNode(3, (byte) 0);
            loader.width = size;
            loader.height = size;
            // an eighth of the maximum memory, in kilobytes
            int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024L) / 8;
            // Example: with a 256 MB heap limit, maxMemory / 1024 is 262144 KB, and an eighth
            // gives a 32768 KB budget.
            loader.cache = new BitmapSizeCache(cacheSize, 0);
            imageCache = loader;
            placeholder = BitmapFactory.decodeResource(context.getResources(), R.drawable.photo);
            break;
    	}
    	case 1: {
    		selected = new ArrayList<Photo>();
            for (Photo photo : (List<Photo>)photos) {
                if (photo.selected) {
                    selected.add(photo);
                }
            }
            // Same size and cache budget as the default branch; only the loader and cache
            // construction arguments differ between the modes.
            int size = (int) (Resources.getSystem().getDisplayMetrics().densityDpi / 160.0F * 90.0F + 0.5F);
            HuffmanNode loader = new HuffmanNode(6, (byte) 0);
            loader.width = size;
            loader.height = size;
            int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024L) / 8;
            loader.cache = new BitmapSizeCache(cacheSize, 2);
            imageCache = loader;
            placeholder = BitmapFactory.decodeResource(context.getResources(), R.drawable.photo);
            break;
    	}
    	}
    }
    
    @Override
	public final int a() {
    	int cnt=0;
    	// Both branches return photos.size(), so the count never depends on the mode.
    	switch(mode){
    	case 0: cnt = photos.size(); break;
    	default: cnt = photos.size(); break;
    	}
		return cnt;
	}

    /**
     * Casts both the item and the holder according to the mode. The holder must be a
     * GalleryItemViewHolder in mode 1 and a PhotoViewHolder or subclass otherwise, or the cast
     * throws ClassCastException.
     */
    @Override
    public final void c(W_2 holder, int position) {
    	switch(mode){
    	case 1:
    		Photo p2 = (Photo)photos.get(position);
        	((GalleryItemViewHolder)holder).bind(p2);
    		break;
    	default:
    		ExifImageFile a1 = (ExifImageFile)photos.get(position);
    		((PhotoViewHolder)holder).bind(a1);
    		break;
    	}
	}    

    /**
     * Unchecks every Photo whose selected flag is set and passes its index to a.c. i advances for
     * every element, not only selected ones, so it stays equal to the item's position; the
     * selected list is then emptied in one step.
     */
    public void clearSelection() {
        final List<Photo> photos = ((List<Photo>)this.photos);

        int i = 0;
        for (Photo photo : photos) {
            if (photo.selected) {
                photo.selected = false;
                a.c(i);
            }
            i++;
        }
        selected.clear();
    }


    /**
     * Does nothing when the photo is absent, as found by indexOf through equals. The index is
     * taken before removal, so a.d receives the position the item held.
     */
    public void removePhoto(Photo photo) {
        final List<Photo> photos = ((List<Photo>)this.photos);

        int position = photos.indexOf(photo);
        if (position < 0) {
            return;
        }
        photos.remove(position);

        if (photo.selected) {
            selected.remove(photo);
        }

        a.d(position);
    }
    
    /**
     * Deletes the directory of the photo's Trip from disk rather than removing the item from the
     * list, then calls loadTrips on the shared tourManager and a.b. Returns -2 when the photo is
     * not in the list or no outcome was reached, -1 when its Trip shares baseDir with
     * mgr.nearestTrip and is kept, and 1 when deletion ran.
     */
    public int deletePhoto(ExifImageFile p) {
    	List<ExifImageFile> photos = ((List<ExifImageFile>)this.photos);
        int pos = photos.indexOf(p);
        if (pos < 0) {
            return -2;
        }
        
        boolean czy_usunieto = false;
        boolean czy_nie_usunieto = false;
        boolean przerwij_zadanie = false;

		TripManager mgr = OptionsManager.tourManager;
		
        try{
            Trip w2 = p.callback;
            // A null nearestTrip skips the comparison, so deletion goes ahead.
            if (mgr.nearestTrip != null) {
                if (w2.baseDir.compareTo(mgr.nearestTrip.baseDir) == 0) {
                	czy_nie_usunieto = true;
                	przerwij_zadanie = true;
                }
            }
            if (!przerwij_zadanie) {
                File l = new File(w2.baseDir);
                if (l.exists()) {
					TripManager.deleteRecursive(l);
                }
                // Set even when the directory did not exist, so a missing directory still yields
                // 1.
                czy_usunieto = true;
            }
        }catch(Throwable e){}
        
        // Reached in every case after the index check, including when an exception was swallowed;
        // a Throwable thrown before either flag is set leaves the result at -2.
        OptionsManager.tourManager.loadTrips();
        
        a.b();
        
        if(czy_nie_usunieto)return -1;
        if(czy_usunieto)return 1;
        
        return -2;    	
    }    
}
