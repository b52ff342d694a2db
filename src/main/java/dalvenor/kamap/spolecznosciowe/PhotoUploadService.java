/*
 * Uploads a batch of photos to a social portal on a background worker, one post per photo, using
 * the extras of a single start intent. onHandleIntent reads the portal, connection and file
 * parameters and opens UploadResultActivity. For each photo it then refreshes a foreground
 * notification built by make_notify, retries the post up to ten times and broadcasts a local
 * "Progress" intent with the photo number and outcome. The fields russ, dane and the two counters
 * are shared: make_notify reads russ and dane, and onDestroy reads the counters to post a summary.
 * The stop flag is checked before each photo so the batch can end early.
 */
package dalvenor.kamap.spolecznosciowe;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.core.app.NavUtils;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.text.NotificationHelper;
import compat.ForegroundServiceHelper;
import multipart.ConnectionParams;
import net.syvevex.FormPart;
import util.Logger;
import receivers.StateReceiver;
import upload.PostClient;
import dalvenor.kamap.R;

public class PhotoUploadService extends IntentService
{
    /**
     * The service object is constructed on the main thread, so this handler is created there.
     * Runnables posted to it run on that thread, not on the worker thread that runs
     * onHandleIntent.
     */
    public final Handler handler = new Handler();
    public boolean stop=false;

    /**
     * Count of photos posted successfully. onDestroy compares it with l_zdjec, the batch size, in
     * the summary text.
     */
    public int l_udanych;
    public int l_zdjec;
    public Intent russ;
    public Intent progressIntent;

    public StateReceiver stopIntent;
    public RouteTracker dane;


    // Konstruktor bezparametrowy
    public PhotoUploadService ()
    {
        super("PhotoUploadService");
    }

    /**
     * Builds the ongoing progress notification for photo nr of len. Tapping it reopens
     * UploadResultActivity on top of its declared parent activities, with russ as the final
     * intent, so russ must be set before this is called.
     */
    public Notification make_notify (int nr, int len)
    {

        List<Intent> pusta = new ArrayList<Intent>();
        ComponentName parent = new ComponentName(PhotoUploadService.this,UploadResultActivity.class);
        int nIntents = pusta.size();

        // Collect the parent activity chain of UploadResultActivity
        try {
            // Walks the parent metadata upward. Because nIntents stays 0, each new parent is
            // inserted at the front: for a chain A -> B -> UploadResultActivity the list ends as
            // [A, B] before russ is appended.
            while (true) {
                Intent parentIntent = NavUtils.getParentActivityIntent(this, parent);
                if (parentIntent == null) {
                    break;
                }
                pusta.add(nIntents, parentIntent);
                parent = parentIntent.getComponent();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            throw new IllegalArgumentException(e);
        }

        pusta.add(russ);

        // Validate that this Intent stream contains at least one Intent
        if (pusta.isEmpty()) {
            throw new IllegalStateException(
                    "No intents added to TaskStackBuilder; cannot getPendingIntent");
        }

        Intent[] IntenTab = pusta.toArray(new Intent[0]);
        // The first intent is copied before the flags are added, so the stored parent intent is
        // left unchanged. NEW_TASK with CLEAR_TASK makes a tap start a fresh task rooted at the
        // top parent.
        IntenTab[0] = new Intent(IntenTab[0]).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses the same PendingIntent
        // and replaces its extras. A tap therefore carries the latest progress extras put on russ.
        // FLAG_IMMUTABLE is added from API 23.
        PendingIntent theirPendingIntent = PendingIntent.getActivities(this, 0, IntenTab,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT, null);
        PendingIntent sub =  theirPendingIntent;

        // From API 26 a foreground notification needs an existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(NotificationHelper.createKamapChannel());
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "my_channel_02");
        Notification notification;
        builder.setSmallIcon(R.drawable.ikona_download)
                .setContentTitle(getString(R.string.uploading_photos))
                .setContentText(String.format (getString(R.string.uploading_photos_message), nr, len,dane.portalName))
                .setOngoing(true)
                .setContentIntent(sub);
        notification = builder.build();
        return notification;
    }

    @Override
    public final void onHandleIntent(Intent arg0)
    {

        // The receiver is registered on the local broadcast manager for the "Stop" action and is
        // unregistered in onDestroy.
        stopIntent = new StateReceiver(18, this);
        final IntentFilter intentFilter = new IntentFilter("Stop");
        LocalBroadcastManager.getInstance(this).registerReceiver(stopIntent, intentFilter);
        dane=arg0.getParcelableExtra("ServiceParams");
        ConnectionParams klucze = arg0.getParcelableExtra("ConnectionParams");
        Parcelable[] parcelables = arg0.getParcelableArrayExtra("FileParams");
        // Copies the Parcelable array into a typed FileParams array. Arrays.copyOf with a target
        // class throws ArrayStoreException if any element is not a FileParams.
        FileParams[] Rzeczone = Arrays.copyOf(parcelables,parcelables.length,FileParams[].class);
        l_zdjec = Rzeczone.length;
        l_udanych = 0;
        String token = klucze.token;
        PostClient niezdarny = new PostClient();
        niezdarny.token = token;
        Context iCon = getApplicationContext();
        russ = new Intent(iCon, UploadResultActivity.class);

        progressIntent = new Intent("Progress");
        // NEW_TASK is needed because the activity is started from a service context rather than
        // from an activity.
        russ.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        russ.putExtra("PortalName",dane.portalName);
        russ.putExtra("PhotosLength", l_zdjec);

        startActivity(russ);


        for (int i = 0; i < l_zdjec; i++)
        {
            // The flag is checked only between photos, so a post already in progress finishes
            // before the loop ends.
            if (stop)
            {
                stopSelf();
                break;
            }


            // On API 34 and later the helper is used; below that the platform startForeground is
            // called directly. Each call replaces the notification under the same id with the next
            // photo number.
            if (Build.VERSION.SDK_INT >= 34) {
                ForegroundServiceHelper.startForeground(this, dane.notificationId, make_notify(i + 1, l_zdjec));
            } else {
                startForeground(dane.notificationId, make_notify(i + 1, l_zdjec));
            }

            startForeground(dane.notificationId, make_notify(i + 1, l_zdjec));
            FileParams zdjecie = Rzeczone[i];
            boolean sukces = false;
            // The multipart body is the file part followed by every form field of this photo.
            List<FormPart> sciezki = new ArrayList<FormPart>();
            sciezki.add(zdjecie.file);
            // The file part goes first and all parts go out in one post. fields must be
            // non-null.
            sciezki.addAll(Arrays.asList(zdjecie.fields));
            for (int counter = 1;
                 counter <= 10; counter++)    //up to 10 upload attempts
            {
                // Any Throwable counts as a failed attempt and is logged, and the next attempt
                // starts at once. For example, two failures followed by a success make three posts
                // and leave sukces true.
                try {
                    niezdarny.postPhoto(klucze.host, klucze.path, sciezki);
                    sukces = true;

                } catch (Throwable f) {  //error
                    Logger.logError(f, new StringBuilder("Error on getting image post. Reason: "), "PhotoUploadService");
                }
                if (sukces) {
                    break;
                }
            }
            if (sukces) {
                l_udanych++;
            } else {
                String tekst = getString(R.string.photo_upload_error, i + 1);
                // The error text uses the 1-based photo number and is handed to the main-thread
                // handler instead of running here on the worker thread.
                DeferredTask r = new DeferredTask(this, tekst);
                handler.post(r);
            }//Show message about upload error

            // The same keys are written to russ and progressIntent on every photo. putExtras
            // overwrites the previous photo's values, so both intents hold only the latest result.
            Bundle bnd = new Bundle();
            bnd.putInt("SuccessfulPhotoNumber", i + 1);
            bnd.putBoolean("SuccessfulPhotoUpload", sukces);
            russ.putExtras(bnd);
            progressIntent.putExtras(bnd);

            // Sent once per photo whether or not it succeeded, so listeners get len broadcasts
            // unless the batch is stopped.
            LocalBroadcastManager.getInstance(this).sendBroadcast(progressIntent);
        }
    }

    @Override
    public final void onDestroy()
    {
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(stopIntent);
        } catch (Throwable arg2) {
            Logger.logError(arg2, new StringBuilder("Error on getting broadcast manager instance. Reason: "),"PhotoUploadService");
        }  //Show information on successful photo upload
        // The summary uses the final counters, for example 8 of 10 when two photos failed all ten
        // attempts.
        String tekst = getString(R.string.photo_upload_success, l_udanych, l_zdjec, dane.portalName);
        DeferredTask r = new DeferredTask(this, tekst);
        handler.post(r);

        super.onDestroy();

    }


}
