/*
 * Builds the gallery's photo list and places each photo on the current map. loadPhotos picks its
 * source by platform level: from API 29 it queries the media store for the app's DCIM subfolder
 * and reads whichever metadata the search flags ask for, and below that it lists image files in a
 * storage directory. Both paths end in calculateLocations, which fills accuracy and bearing from
 * the shared projection and marks whether each photo lies inside the current map's bounds.
 */
package app.gallery;

import app.core2.OptionsManager;
import app.search.SearchFlag;
import util.Logger;
import app.waypoints.MapOrderComparator;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;

import dalvenor.kamap.spolecznosciowe.ImageFileFilter;
import dalvenor.kamap.spolecznosciowe.MediaUtils;
import dalvenor.kamap.spolecznosciowe.Photo;
import dalvenor.kamap.spolecznosciowe.PhotoStorage;

public final class PhotoLoader {

    /**
     * Raw list that is shared through the holder singleton; loadPhotos replaces it with a fresh
     * list rather than filling the existing one.
     */
    public ArrayList photos;

    /**
     * A photo with latitude exactly 0.0 is left unchanged, as having no position. Otherwise the
     * projection fills accuracy and bearing, and hasCoordinates is true only inside the map box,
     * bounds included: with latitudes 49..51 and longitudes 19..21, a photo at 50.0, 21.0 is
     * inside and one at 51.5, 20.0 is not. Any error, such as a null projection or map, is logged
     * and swallowed.
     */
    public static void calculateLocation(Photo photo) {
        if (photo == null) return;
        // One-element arrays act as out-parameters for interpolateLatLon.
        double[] accuracy = new double[1];
        double[] bearing = new double[1];
        try {
            Log.i("c_galeryOpcje", "Calculating location");
            if (photo.latitude != 0.0) {
                OptionsManager.projection.interpolateLatLon(photo.latitude, photo.longitude, accuracy, bearing);
                photo.accuracy = accuracy[0];
                photo.bearing = bearing[0];
                photo.hasCoordinates = OptionsManager.currentMap.minLatitude <= photo.latitude && OptionsManager.currentMap.maxLatitude >= photo.latitude && OptionsManager.currentMap.minLongitude <= photo.longitude && OptionsManager.currentMap.maxLongitude >= photo.longitude;
            }
        } catch (Throwable tr) {
            Log.e("c_galeryOpcje", tr.getLocalizedMessage());
        }
    }

    /**
     * Returns quietly on a null or empty list; a failure on one photo is logged and the loop goes
     * on to the next.
     */
    public void calculateLocations() {
        Log.i("c_galeryOpcje", "\"calculateLocations\" method has entered");
        if (this.photos == null) return;
        if (this.photos.isEmpty()) return;
        for (Photo photo : (ArrayList<Photo>) this.photos) {
            try {
                Log.i("c_galeryOpcje", "Calculating single photo location");
                calculateLocation(photo);
            } catch (Throwable tr) {
                Log.e("c_galeryOpcje", tr.getLocalizedMessage());
            }
        }
    }

    /**
     * Rebuilds the list, then locates every photo. searchComponents is read only on the API 29
     * path, where FULL loads all metadata and NAME, DESCRIPTION or COORDINATES load just that
     * part. An empty set leaves each photo with an empty comment and 0.0 coordinates, which
     * calculateLocation then skips.
     */
    public void loadPhotos(EnumSet searchComponents) {
        if (Build.VERSION.SDK_INT >= 29) {
            Context context = OptionsManager.appContext;
            char[] chars = MediaUtils.HEX_DIGITS;
            ArrayList imageUris = new ArrayList();
            ArrayList photos = new ArrayList();
            // Selects only images whose relative path is the app's DCIM subfolder, newest first by
            // date taken, and fetches just the row id to build content URIs.
            Cursor cursor = context.getContentResolver().query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "relative_path=?", new String[]{"DCIM/Kamap/"}, "datetaken DESC");
            if (cursor != null) {
                try {
                    int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_id");
                    while (cursor.moveToNext()) {
                        long longValue = cursor.getLong(columnIndexOrThrow);
                        imageUris.add(android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, longValue));
                    }
                } catch (Throwable th) {
                    // Closes the cursor before rethrowing and attaches any close failure as a
                    // suppressed exception, so the original error is what propagates.
                    try {
                        cursor.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            for (Uri uri : (ArrayList<Uri>) imageUris) {
                // Every photo starts with an empty comment, zero coordinates, accuracy and
                // bearing, and no map match, so a failed metadata read still leaves a usable
                // entry.
                Photo photo = new Photo(MediaUtils.getPathFromUri(uri), "");
                photo.userComment = "";
                photo.latitude = 0.0;
                photo.longitude = 0.0;
                photo.accuracy = 0.0;
                photo.bearing = 0.0;
                photo.hasCoordinates = false;
                photo.uri = uri;
                ContentResolver contentResolver = OptionsManager.appContext.getContentResolver();
                try {
                    Cursor metadataCursor = contentResolver.query(uri, new String[]{"_display_name", "description"}, null, null, null);
                    try {
                        if (metadataCursor != null && metadataCursor.moveToFirst()) {
                            if (searchComponents.contains(SearchFlag.FULL) || searchComponents.contains(SearchFlag.NAME)) {
                                // replace strips every occurrence of .jpg, not just a trailing
                                // extension: trip.jpg becomes trip, while .JPG stays.
                                photo.displayName = metadataCursor.getString(metadataCursor.getColumnIndexOrThrow("_display_name")).replace(".jpg", "");
                            }
                            if (searchComponents.contains(SearchFlag.FULL) || searchComponents.contains(SearchFlag.DESCRIPTION)) {
                                String metadataDescription = metadataCursor.getString(metadataCursor.getColumnIndexOrThrow("description"));
                                String pathFromUri = MediaUtils.getPathFromUri(uri);
                                if (pathFromUri == null) {
                                    Log.e("Photo.java", "File path is unreachable");
                                } else {
                                    try {
                                        String attribute = new ExifInterface(pathFromUri).getAttribute("ImageDescription");
                                        // The media store description wins; the EXIF
                                        // ImageDescription is used only when that description is
                                        // null or empty, and an unreadable file keeps whatever the
                                        // store gave.
                                        if (metadataDescription == null || metadataDescription.isEmpty()) {
                                            metadataDescription = attribute;
                                        }
                                    } catch (IOException e) {
                                        Log.e("Photo.java", "An error occurred during opening EXIF file: " + e.getLocalizedMessage());
                                    }
                                }
                                // When both sources give null, the result becomes an empty string,
                                // so userComment is never null on this path.
                                if (metadataDescription == null) {
                                    metadataDescription = "";
                                }
                                photo.userComment = metadataDescription;
                            }
                            if (searchComponents.contains(SearchFlag.FULL) || searchComponents.contains(SearchFlag.COORDINATES)) {
                                double[] coords = photo.readLocationFromUri(uri);
                                photo.latitude = coords[0];
                                photo.longitude = coords[1];
                            }
                        } else {
                            Log.e("Photo.java", "Metadata for given URI not found");
                        }
                    } catch (Throwable th4) {
                        // Follows the same close-then-rethrow pattern; an exception then reaches
                        // the outer catch, which logs it, and the photo is still added with the
                        // fields set so far.
                        if (metadataCursor != null) {
                            try {
                                metadataCursor.close();
                            } catch (Throwable th5) {
                                th4.addSuppressed(th5);
                            }
                        }
                        throw th4;
                    }
                    if (metadataCursor != null) {
                        metadataCursor.close();
                    }
                } catch (Exception e2) {
                    Logger.logError(e2, new StringBuilder("An error occurred during reading metadata: "), "Photo.java");
                }
                photos.add(photo);
            }
            // The field is swapped only after every URI is processed, so readers see the old list
            // until then.
            this.photos = photos;
        } else {
            char[] chars2 = MediaUtils.HEX_DIGITS;
            ArrayList photos = new ArrayList();
            try {
                File file = PhotoStorage.directory;
                // Creates the storage directory when it is absent; listFiles returns null on an
                // I/O failure, which leaves the list empty.
                if (!file.exists()) {
                    file.mkdirs();
                }
                File[] listFiles = file.listFiles(new ImageFileFilter());
                if (listFiles != null) {
                    Arrays.sort(listFiles, new MapOrderComparator(13));
                    for (File file2 : listFiles) {
                        photos.add(new Photo(file2.getAbsolutePath()));
                    }
                }
            } catch (Throwable th6) {
                Log.e("ImageUtils", th6.getLocalizedMessage());
            }
            // On this path the field is published before coordinates load, and loadCoordinates2
            // runs outside the try, so its failures propagate to the caller.
            this.photos = photos;
            for (Photo photo2 : (ArrayList<Photo>) photos) {
                photo2.loadCoordinates2();
            }
        }
        // Runs after coordinates are set on either path, since calculateLocation depends on
        // latitude and longitude.
        calculateLocations();
    }
}
