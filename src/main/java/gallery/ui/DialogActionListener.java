/*
 * Handles the OK button of a confirmation dialog, taking its work from the action code fixed at
 * construction. Each constructor stores an owner, a payload, a count and the dialog. onClick casts
 * owner and payload to the types its branch expects, so the action code and the objects passed in
 * must match. The two delete branches show a toast with how many items were removed out of total,
 * then cancel the dialog. The download branch dismisses the dialog before handing total and the
 * file name to the activity.
 */
package gallery.ui;

import android.app.Dialog;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import V1.s;

import app.gallery2.ExifImageFile;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import dalvenor.kamap.R;
import dalvenor.kamap.spolecznosciowe.MediaUtils;
import dalvenor.kamap.spolecznosciowe.Photo;
import dalvenor.kamap.wycieczki.c_act_wycieczki_web;

/**
 * Click handler for the custom confirmation dialogs. The action code picks the branch: 0 deletes
 * Photo items owned by a GalleryFragment, 1 forwards to c_act_wycieczki_web, and any other value
 * deletes ExifImageFile items owned by an app.gallery2.GalleryFragment.
 */
public final class DialogActionListener implements View.OnClickListener{
    /**
     * Selects the branch in onClick: 0, 1, or any other value for the default branch.
     */
    public final int action;
    public final Object owner;
    /**
     * The items to delete in the delete branches, or the target file name string for action 1.
     */
    public final Serializable payload;
    /**
     * Passed as the second format argument of the result messages; for action 1 it goes to
     * startDownload.
     */
    public final int total;
    public final Dialog dialog;

    /**
     * Stores the arguments for a later click; nothing runs until onClick.
     */
    public DialogActionListener(final s fragment, final File[] files, final int total, final Dialog dialog, final int action){
        this.action = action;
        owner = fragment;
        payload = files;
        this.total = total;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view){
        switch(action){
            case 0:
                // Throws ClassCastException unless the payload is a Photo array, so action 0 needs
                // Photo items and a gallery.ui.GalleryFragment owner.
                final Photo[] photosToBeDeleted = (Photo[]) payload;
                final GalleryFragment gFragment = (GalleryFragment) owner;

                int deleted = 0;
                final ArrayList<Uri> undeleted = new ArrayList<Uri>();

                // A throw from any photo ends the loop, and later photos are neither counted nor
                // queued. Clearing the selection, the toast and the dialog cancel still run after
                // the catch.
                try{
                    for(Photo photo : photosToBeDeleted){
                        if (photo.delete()) {
                            deleted++;
                            // Only photos that were really deleted leave the adapter, so the list
                            // stays in step with storage.
                            gFragment.adapter.removePhoto(photo);
                        }
                        else{
                            // Failed photos are kept by Uri for the second attempt below.
                            undeleted.add(photo.uri);
                        }
                    }
                }
                catch(Throwable throwable){
                    Log.e("GalleryFragment", throwable.getLocalizedMessage());
                }
                gFragment.adapter.clearSelection();

                // Example: with 5 selected and 3 deleted directly, the toast gets 3 and 5, even
                // though the other 2 may still be removed afterwards by deleteMedia.
                Toast.makeText(
                    gFragment.getActivity(),
                    gFragment.getString(R.string.multi_photo_delete_successful, deleted, total), Toast.LENGTH_LONG
                ).show();

                dialog.cancel();

                // files that could not be deleted directly are handed over for removal through their Uri
                if (!undeleted.isEmpty()) {
                    MediaUtils.deleteMedia(undeleted, gFragment.requireActivity());
                }
                return;
            case 1:
                c_act_wycieczki_web context = (c_act_wycieczki_web)owner;
                // Dismissed before the download starts; the payload must be a String here.
                dialog.dismiss();
                context.startDownload(total, (String)payload);
                return;
            default:
                final ExifImageFile[] filesToBeDeleted = (ExifImageFile[]) payload;
                final app.gallery2.GalleryFragment gFragment2 = (app.gallery2.GalleryFragment) owner;

                // Counts the deletions that succeed before the first failure, for the toast.
                int i = 0;
                try{
                    int success = 1;
                    // Stops at the first item whose deletePhoto result is not 1, and later items
                    // are not tried. Example: with 4 files and the third returning -1, i ends at 2
                    // and the error message gets 2 and 4.
                    for(ExifImageFile file : filesToBeDeleted){
                        success = gFragment2.adapter.deletePhoto(file);
                        if (success != 1) break;
                        i++;
                    }
                    // A result other than 1 or -1 shows no toast, but the dialog is still
                    // cancelled.
                    if (success == 1) Toast.makeText(gFragment2.getActivity(), gFragment2.getString(R.string.wycieczki_lista_usun_potwierdzenie_usuniecia, i, total), Toast.LENGTH_LONG).show();
                    else if (success == -1) Toast.makeText(gFragment2.getActivity(), gFragment2.getString(R.string.wycieczki_lista_usun_potwierdzenie_blad_kasowania_wybranej, i, total), Toast.LENGTH_LONG).show();
                    dialog.cancel();
                    return;
                }
                catch(Throwable t){
                    // A throw shows the same error message, using the count reached before the
                    // throw.
                    Log.e("GalleryFragment", "Deleting selected files failed", t);
                    Toast.makeText(gFragment2.getActivity(), gFragment2.getString(R.string.wycieczki_lista_usun_potwierdzenie_blad_kasowania_wybranej, i, total), Toast.LENGTH_LONG).show();
                    dialog.cancel();
                    return;
                }
        }
    }

    /**
     * Used for action 1. Here total and the target file name are passed straight to
     * startDownload.
     */
    public DialogActionListener(final c_act_wycieczki_web activity, Dialog dialog, String targetFile, int total)
    {
        this.action = 1;
        owner = activity;
        this.dialog = dialog;
        payload = targetFile;
        this.total = total;
    }
}
