package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.core2.OptionsManager;
import dalvenor.kamap.spolecznosciowe.Photo;
import dalvenor.kamap.spolecznosciowe.PhotoStorage;

/**
 * The app's camera helper (R8 filed it in this package): p() asks the camera app for a photo into
 * DCIM/Kamap, l() takes the answer to request 10, m() restores the pending path after recreation.
 */
public class iu {
    public final Activity activity;
    public final int kind;
    // path of the photo being taken, null when none is pending
    public String w;

    public iu(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** Starts the camera app with a new file under PhotoStorage.directory as its output. */
    public final void p() {
        File directory = PhotoStorage.directory;
        if (!directory.exists()) {
            directory.mkdirs();
        }
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        File file = new File(directory, name);
        w = file.getAbsolutePath();
        Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, 10);
    }

    /**
     * A taken photo gets the map centre as its EXIF position and is handed to the media scanner;
     * a cancelled one leaves no empty file behind.
     */
    public final void l(int resultCode) {
        String path = w;
        w = null;
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (resultCode != Activity.RESULT_OK || file.length() <= 0) {
            file.delete();
            return;
        }
        new Photo(path).writeGpsToExif(new double[]{OptionsManager.centerLatitude, OptionsManager.centerLongitude});
        MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{path}, new String[]{"image/jpeg"}, null);
    }

    public final void m(Bundle savedInstanceState) {
        w = savedInstanceState.getString("dalvenor.kamap.spolecznosciowe:PhotoPath");
    }
}
