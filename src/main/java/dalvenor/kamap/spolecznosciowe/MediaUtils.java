/*
 * Helpers for EXIF GPS text, MediaStore path lookup and media deletion. toExifRational and
 * parseGpsCoordinate form a pair: the first writes an unsigned degree/minute/second rational
 * string, and the second reads such a string back and applies the sign from a hemisphere letter.
 */
package dalvenor.kamap.spolecznosciowe;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import V1.w_2;
import app.core2.OptionsManager;
import util.Logger;

import java.util.ArrayList;

public abstract class MediaUtils {
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * The sign is dropped because the caller writes the hemisphere separately. For 52.2297 the
     * degrees are 52, the minutes are (int) 3133.782 % 60 = 13, and the seconds 46.92 are scaled
     * by 10^6, giving "52/1,13/1,46920000/1000000".
     */
    public static String toExifRational(double coord) {
        double abs = Math.abs(coord);
        int minuty = (int) ((abs * 60.0d)) % 60;
        long wykladnik = (long) Math.pow(10, 6);
        return (int) abs + "/1," + minuty + "/1," + Math.round(abs * 3600.0d % 60.0d * wykladnik) + "/" + wykladnik;
    }

    public static double parseGpsCoordinate(String ref, String coord) {
        int sign;
        if (ref.compareToIgnoreCase("N") == 0 || ref.compareToIgnoreCase("E") == 0) {
            sign = 1;
        } else if (ref.compareToIgnoreCase("S") == 0 || ref.compareToIgnoreCase("W") == 0) {
            sign = -1;
        } else {
            throw new IllegalArgumentException("Malformed ref string");
        }
        double result = 0.0d;
        // Splits on every non-digit, so "52/1,13/1,46920000/1000000" becomes six numbers read as
        // pairs: 52 + 13/60 + 46.92/3600, about 52.2297. An odd trailing number is ignored, and
        // empty tokens make parseInt throw.
        String[] split = coord.split("[\\D]");
        int denom = 1;
        for (int i = 0; i < split.length / 2; i++) {
            int index = i * 2;
            int numerator = Integer.parseInt(split[index]);
            result += (double) numerator / Integer.parseInt(split[index + 1]) / denom;
            denom *= 60;
        }
        return result * sign;
    }

    public static String getPathFromUri(Uri uri) {
        // Returns the MediaStore DATA column of the first row, or null when there is no cursor, no
        // row or any exception, which is logged.
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = OptionsManager.appContext.getContentResolver().query
                (uri, projection, null, null, null)) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    return cursor.getString(columnIndex);
                }
            }
        } catch (Exception e) {
            Logger.logError(e, new StringBuilder("Błąd podczas uzyskiwania ścieżki z URI: "), "TAG");
        }
        return null;
    }

    /**
     * Only the first URI is deleted directly. If that throws SecurityException, API 30 and up asks
     * the user to delete the whole list, and API 29 uses the recoverable exception's action. The
     * request is launched through sender with request code 100, and below API 29 nothing further
     * happens.
     */
    public static void deleteMedia(ArrayList<Uri> mediaUris, w_2 sender) {
        ContentResolver contentResolver = OptionsManager.appContext.getContentResolver();
        if (mediaUris.isEmpty()) {
            return;
        }
        Uri uri = mediaUris.get(0);
        PendingIntent pendingIntent = null;
        try {
            contentResolver.delete(uri, null, null);
        } catch (SecurityException e) {
            if (Build.VERSION.SDK_INT >= 30) {
                pendingIntent = MediaStore.createDeleteRequest(contentResolver, mediaUris);
            } else if (Build.VERSION.SDK_INT >= 29 && e instanceof RecoverableSecurityException) {
                pendingIntent = ((RecoverableSecurityException) e).getUserAction().getActionIntent();
            }
            if (pendingIntent != null) {
                IntentSender intentSender = pendingIntent.getIntentSender();
                try {
                    sender.startIntentSenderForResult(intentSender, 100, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException e2) {
                    throw new RuntimeException(e2);
                }
            }
        }
    }
}
