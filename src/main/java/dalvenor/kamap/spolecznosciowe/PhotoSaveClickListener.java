/*
 * Handles the two buttons of PhotoSaveDialogFragment's dialog: mode 0 saves the edited name and
 * description, and any other mode only dismisses. On API 29 and later the edit goes through the
 * MediaStore, either updating the photo's existing uri entry or inserting a new DCIM/Kamap entry
 * and deleting the old file, then writing the rotated JPEG and its GPS and description EXIF tags.
 * Below API 29 the file in PhotoStorage.directory is renamed to a free name and the comment is set
 * on the Photo. A completed save hands fragment.photo to the fragment's listener and dismisses the
 * dialog; early returns leave the dialog open.
 */
package dalvenor.kamap.spolecznosciowe;

import android.app.Dialog;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.core2.OptionsManager;
import util.Logger;
import utils.DialogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dalvenor.kamap.R;

public final class PhotoSaveClickListener implements View.OnClickListener {
    public final PhotoSaveDialogFragment fragment;
    /**
     * Mode 0 is given to the OK button and 1 to Cancel, though every value other than 0 behaves
     * the same.
     */
    public final int mode;
    public final Dialog dialog;

    public PhotoSaveClickListener(PhotoSaveDialogFragment fragment, Dialog dialog, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        PhotoSaveDialogFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                String photoName = fragment.nameInput.getText().toString().trim();
                String photoDescription = fragment.descriptionInput.getText().toString().trim();
                if (Build.VERSION.SDK_INT >= 29) {
                    // A non-null uri means the photo already has a media store entry, which is
                    // updated in place; otherwise a new entry is inserted below.
                    boolean hasExistingPhotoFile = fragment.photo.uri != null;
                    Photo photo = fragment.photo;
                    // The bitmap is decoded from the current path and rotated before any media
                    // change, so the pixels survive even when the insert branch later deletes the
                    // original file.
                    Bitmap bitmap = Photo.rotateBitmap(photo.getExifRotation(), BitmapFactory.decodeFile(photo.getAbsolutePath()));
                    fragment.photo.loadCoordinates2();
                    ContentResolver resolver = OptionsManager.appContext.getContentResolver();
                    ContentValues values = new ContentValues();
                    // An empty name falls back to the current displayName; for example, a blank
                    // field with displayName IMG_1 gives IMG_1.jpg.
                    values.put("_display_name", (photoName.isEmpty() ? fragment.photo.displayName : photoName) + ".jpg");
                    values.put("mime_type", "image/jpg");
                    values.put("relative_path", "DCIM/" + "Kamap");
                    values.put("description", photoDescription);
                    // These in-memory edits to displayName and the comment happen before the
                    // update or write, so they remain even if a later step fails and returns
                    // early.
                    if (!photoName.equals(fragment.photo.displayName) && !photoName.isEmpty()) {
                        fragment.photo.displayName = photoName;
                    }
                    if (!fragment.photo.userComment.equals(photoDescription)) {
                        fragment.photo.setUserComment(photoDescription);
                    }
                    Uri photoUri = hasExistingPhotoFile ? fragment.photo.uri : null;
                    if (hasExistingPhotoFile) {
                        try {
                            resolver.update(photoUri, values, null, null);
                        } catch (Exception ex) {
                            // On scoped storage the user has to grant write access to a foreign media entry first
                            if (ex instanceof RecoverableSecurityException) {
                                IntentSender intent = ((RecoverableSecurityException) ex).getUserAction().getActionIntent().getIntentSender();
                                g.k requestIntent = new g.k(intent, null, 0, 0);
                                fragment.launcher.a(requestIntent);
                            }
                            // Every update failure, recoverable or not, returns here without
                            // writing, notifying the listener or dismissing, so the dialog stays
                            // open for another try.
                            return;
                        }
                    } else {
                        String pathToExistingPhoto = fragment.photo.path;
                        File fileToReplace = new File(pathToExistingPhoto);
                        // The old file is addressed through a FileProvider uri whose authority is
                        // the package name plus .provider; it is deleted only after the insert
                        // below succeeds, so a failed insert keeps the original.
                        String authority = OptionsManager.appContext.getApplicationContext().getPackageName() + ".provider";
                        Uri photoUri2 = FileProvider.getUriForFile(OptionsManager.appContext, authority, fileToReplace);
                        ArrayList<Uri> photoFileList = new ArrayList<>();
                        photoFileList.add(photoUri2);
                        photoUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        if (photoUri == null) {
                            Toast.makeText(fragment.r(), R.string.photo_edit_error, Toast.LENGTH_LONG).show();
                            return;
                        }
                        MediaUtils.deleteMedia(photoFileList, fragment.r());
                    }
                    // If insert returned null, the method has already returned above without
                    // calling the listener or dismissing the dialog.
                    if (photoUri != null) {
                        try {
                            // The stream is cast to FileOutputStream; any other stream type throws
                            // ClassCastException, which the outer catch turns into the error
                            // toast.
                            try (FileOutputStream output = (FileOutputStream) resolver.openOutputStream(photoUri)) {
                                if (output != null) {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                                    // Closing here, before ExifInterface opens the file, makes
                                    // sure the JPEG bytes are written first; the
                                    // try-with-resources close then runs again on the already
                                    // closed stream.
                                    output.close();
                                    String path = MediaUtils.getPathFromUri(photoUri);
                                    if (path != null) {
                                        // An updated entry keeps the photo's own coordinates,
                                        // while a newly inserted one is tagged with
                                        // OptionsManager's center coordinates.
                                        double latitude = hasExistingPhotoFile ? fragment.photo.latitude : OptionsManager.centerLatitude;
                                        double longitude = hasExistingPhotoFile ? fragment.photo.longitude : OptionsManager.centerLongitude;
                                        // The hemisphere refs come from the sign alone: latitude
                                        // -33.9 gives S and longitude 0.0 gives E, while the
                                        // numbers themselves go through MediaUtils.toExifRational.
                                        String ref = latitude >= 0.0d ? "N" : "S";
                                        String ref2 = longitude >= 0.0d ? "E" : "W";
                                        String geo1 = MediaUtils.toExifRational(latitude);
                                        String geo2 = MediaUtils.toExifRational(longitude);
                                        try {
                                            ExifInterface exif = new ExifInterface(path);
                                            exif.setAttribute("GPSLatitude", geo1);
                                            exif.setAttribute("GPSLatitudeRef", ref);
                                            exif.setAttribute("GPSLongitude", geo2);
                                            exif.setAttribute("GPSLongitudeRef", ref2);
                                            exif.setAttribute("ImageDescription", photoDescription);
                                            exif.saveAttributes();
                                        } catch (Exception ex2) {
                                            // EXIF failures are only logged; the save still counts
                                            // as done and the listener is still called.
                                            Log.e("ImageUtils", ex2.getLocalizedMessage());
                                        }
                                    } else {
                                        Log.e("p", "File path is unreachable");
                                    }
                                } else {
                                    Log.e("p", "Failed to open output stream.");
                                }
                            }
                        } catch (Exception ex3) {
                            // Write failures are logged and shown, and the method returns without
                            // setting photo.uri or calling the listener.
                            Logger.logException(ex3, new StringBuilder(" "), "p");
                            Toast.makeText(fragment.r(), R.string.photo_edit_error, Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Storing the written uri means the next save of this Photo takes the
                        // update branch instead of inserting another entry.
                        fragment.photo.uri = photoUri;
                    }
                    Log.i("PHOTO", "PHOTO SAVED");
                } else {
                    // Below API 29 only a non-empty, changed name triggers a file rename; the
                    // description is applied either way.
                    if (!photoName.equals(fragment.photo.displayName) && !photoName.isEmpty()) {
                        File photoDir = PhotoStorage.directory;
                        if (!photoDir.exists()) {
                            photoDir.mkdirs();
                        }
                        String newPhotoName = photoName + ".jpg";
                        ImageFile newFile = new ImageFile(photoDir, newPhotoName);
                        // Appends or increments a " (n)" suffix until the file name is free
                        Pattern pattern = Pattern.compile("[(](\\d+)[)]$");
                        // Each pass rebuilds the candidate from the typed photoName, so suffixes
                        // replace rather than stack: a taken name whose base ends in (2) leads to
                        // a try with key 3, and one without such an ending leads to key 1.
                        for (boolean newPhotoExists = newFile.exists(); newPhotoExists; newPhotoExists = newFile.exists()) {
                            String newIndexedPhotoName = newFile.getBaseName();
                            Matcher matcher = pattern.matcher(newIndexedPhotoName);
                            int key = matcher.find() ? Integer.parseInt(matcher.group(1)) + 1 : 1;
                            String newIndexedPhotoName2 = DialogUtils.wrapNumber(" (", ")", key);
                            String newIndexedPhotoName3 = g.e_2.l(photoName, newIndexedPhotoName2, ".jpg");
                            newFile = new ImageFile(PhotoStorage.directory, newIndexedPhotoName3);
                        }
                        String newSafePhotoPath = newFile.getAbsolutePath();
                        Photo safeNewPhoto = new Photo(newSafePhotoPath);
                        // A failed rename only shows the error toast; the comment is still applied
                        // to the unrenamed photo, the listener is still called and the dialog
                        // still closes.
                        if (fragment.photo.renameTo(safeNewPhoto)) {
                            Log.i("Kamap-Photo", "Successful rename!");
                            fragment.photo = safeNewPhoto;
                        } else {
                            Toast.makeText(fragment.r(), R.string.photo_edit_error, Toast.LENGTH_LONG).show();
                        }
                    }
                    if (!fragment.photo.userComment.equals(photoDescription)) {
                        fragment.photo.setUserComment(photoDescription);
                    }
                }
                // Every path that did not return early ends here, handing over fragment.photo,
                // which may now be a renamed Photo.
                fragment.listener.onPhotoSaved(fragment.photo);
                dialog.dismiss();
                return;
            default:
                // getClass is called only for its effect: a null listener throws
                // NullPointerException here, before the dialog is dismissed.
                fragment.listener.getClass();
                dialog.dismiss();
                return;
        }
    }
}
