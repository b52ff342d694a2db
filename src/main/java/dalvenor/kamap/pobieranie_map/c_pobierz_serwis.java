/*
 * Downloads the files of one map package into a per-package folder under the app's files directory
 * and checks each file against its expected size. When every file is present and the right size,
 * it moves them into the maps folder and unzips info.zip if there is one. downloadFile,
 * runDownload and the lifecycle methods share state through the static
 * OptionsManager.currentLoadedMap flags, chiefly cancelled, stopped and active. onCreate holds a
 * partial wake lock and shows a notification, as a foreground service on Android O and later.
 * onStart launches the worker once, and onDestroy removes the download folder, cancels the
 * notification and releases the lock.
 */
package dalvenor.kamap.pobieranie_map;

import app.download.FileInfo;
import app.download.PackageEntry;
import app.download.SignalGenerator;

import app.route.ui.DownloadThread;
import app.route.ui.RouteUtils;

import compat.ForegroundServiceHelper;

import app.heightmap.Request;

import app.text.NotificationHelper;

import app.request.RequestBuilder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;


import app.core2.OptionsManager;

import util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import route.ClientBuilder;
import route.Client;
import route.Response;

import app.net.RealCall;

import files.FileUtils;

import dalvenor.kamap.R;

public class c_pobierz_serwis extends Service {

    public NotificationManager notificationManager = null;
    public OptionsManager downloadState = null;
    /**
     * Built in the constructor with this service passed in, so it exists before any lifecycle
     * callback runs.
     */
    public final DownloadThread worker;
    public PowerManager.WakeLock wakeLock;
    /**
     * Set once the worker has been started, so that later start requests do not call
     * worker.start() again on the same instance.
     */
    public boolean running;

    public c_pobierz_serwis() {
        worker = new DownloadThread(5,this);

    }

       /**
        * Streams urlStr into filename and returns true only if no cancel was seen and the byte
        * count equals rozmiar. Every failure path sets currentLoadedMap.cancelled (or finds it
        * already set) and returns false, which is what runDownload relies on to stop its loop.
        * Example: rozmiar 1048576 with a stream that ends after 1048000 bytes gives a size
        * mismatch, so cancelled becomes true and false is returned.
        */
       public final boolean downloadFile(String urlStr,String filename,Long rozmiar)
       {
           FileOutputStream fos = null;
           Response cr = null;
           try {

               // Records the same local folder that runDownload builds as localRoot, so label
               // points at where the files are being written.
               OptionsManager.currentLoadedMap.label = this.getFilesDir().getCanonicalPath() + "/Kamap/download" + OptionsManager.currentLoadedMap.current.packagePath;
               app.config.ClientConfig conf = new app.config.ClientConfig();
               conf.level = 4;
               ClientBuilder cb = new ClientBuilder();
               cb.timeout(5000L, TimeUnit.MILLISECONDS);
               cb.addConfig(conf);

               cb.networkInterceptors.add(new SignalGenerator(this));
               Client cl =  new Client(cb);

               RequestBuilder rb = new RequestBuilder(20);
               rb.url(urlStr);
               Request r = rb.build();
               cr = new RealCall(cl, r).execute();

               // Any non-success HTTP status becomes an exception, so it goes through the catch
               // below, which logs it and sets cancelled.
               if (!cr.isSuccessful()) {
                   throw new Exception("File download error");

               }

               fos = new FileOutputStream(filename);


               byte[] b = new byte[FileUtils.bufferSize()];
               int l;
               int wielkosc=0;

               // Checked before the first read, so a cancel requested while the request was in
               // flight leaves an empty file and returns false.
               if (OptionsManager.currentLoadedMap.cancelled)
               {
                   fos.close();
                   return false;
               }

               // Stops as soon as read returns -1 at end of stream, and also on a 0-byte read; the
               // cancel flag is polled after every chunk.
               while ((l=cr.body.source().inputStream().read(b))>0) {
                   fos.write(b, 0, l);
                   wielkosc +=l;
                   if (OptionsManager.currentLoadedMap.cancelled)
                   {
                       fos.close();
                       return false;
                   }
               }

               fos.close();

               // wielkosc is widened to long and compared with the unboxed rozmiar; a null rozmiar
               // would throw here and be handled by the catch as a failure.
               if (wielkosc!=rozmiar)
               {
                   OptionsManager.currentLoadedMap.cancelled=true;
                   return false;
               }
               return true;
           } catch (Throwable t) {
               Logger.logError(t, new StringBuilder("Error on downloading file. Reason: "), "DOWNLOAD SERVICE");
               if (fos != null) try { fos.close(); } catch (Throwable ignored) {}
               // Closes the response stream so that a failed download does not keep the connection
               // open.
               if (cr != null) try { cr.body.source().inputStream().close(); } catch (Throwable ignored) {}
               OptionsManager.currentLoadedMap.cancelled = true;
               return false;
           }
       }


    /**
     * Deletes children before their parent, so each directory is already empty when its own delete
     * runs. A path that does not exist is not a directory, and its delete just returns false. If
     * listFiles returns null for a directory, requireNonNull throws.
     */
    public static void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : Objects.requireNonNull(fileOrDirectory.listFiles())) {
                deleteRecursively(child);
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * Returns false on any throwable. mkdir creates only the last path level, so mapsroot must
     * already exist, which runDownload ensures. packagePath is appended with no separator, so it
     * has to carry its own leading slash; for example, ".../Kamap/maps" plus "/pl" gives
     * ".../Kamap/maps/pl".
     */
    public static boolean moveMapFiles(String sourceroot, String packagePath, String mapsroot) {
        try {
            File targetmapsdir = new File(mapsroot + packagePath);
            if (!targetmapsdir.isDirectory() || !targetmapsdir.exists() || !targetmapsdir.canWrite()) {
                targetmapsdir.mkdir();
            }

            File sourcemapsdir = new File(sourceroot + packagePath);
            File[] sourceslist = sourcemapsdir.listFiles();
            for (File f : Objects.requireNonNull(sourceslist)) {
                final String filename = f.getName();
                File target = new File(targetmapsdir + "/" + filename);
                // The boolean result of renameTo is ignored, so a file that fails to move is still
                // removed by deleteRecursively below.
                f.renameTo(target);
            }
            deleteRecursively(sourcemapsdir);

            File fz = new File(mapsroot + packagePath + "/info.zip");
            // info.zip is unpacked only after the move, in the target folder.
            if (fz.exists()) RouteUtils.unzip(mapsroot + packagePath + "/", "info.zip");

            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Runs one whole package download in order: reset the flags, fetch each file, re-check the
     * sizes on disk, then move everything. j counts the files that downloaded and f is the total.
     * Example: with 3 files where the second fails, j is 1 and f is 3, cancelled is set, active
     * turns false and nothing is moved. An empty file list passes both checks and goes straight to
     * the move.
     */
    public final void runDownload () {

        int j = 0;
        int f = 0;
        File dir = null;
        String localRoot = "";

        try {
            OptionsManager.currentLoadedMap.cancelled = false;
            OptionsManager.currentLoadedMap.stopped = false;
            OptionsManager.currentLoadedMap.active = true;
            PackageEntry pe = OptionsManager.currentLoadedMap.current;
            localRoot = this.getFilesDir().getCanonicalPath() + "/Kamap/download";
            localRoot += pe.packagePath;
            dir = new File(localRoot);
            if (!dir.isDirectory()) dir.mkdir();
            OptionsManager.currentLoadedMap.bytesTotal = 0L;
            // progress is given the start time in milliseconds, not a byte count.
            OptionsManager.currentLoadedMap.progress = System.currentTimeMillis();

            ArrayList<FileInfo> files = pe.files;

            f = files.size();

            j = 0;
            if (!OptionsManager.currentLoadedMap.cancelled) {
                for (FileInfo fi : files) {
                    boolean fok = downloadFile(OptionsManager.currentLoadedMap.rootPath + pe.packagePath + fi.fileName, localRoot + fi.fileName, fi.fileSize);
                    if (!fok) {
                        OptionsManager.currentLoadedMap.cancelled = true;
                        break;
                    }
                    j++;

                }
            }

            // A second pass reads each file's length from disk, so a file that differs from
            // fi.fileSize after writing still cancels the move.
            if (!OptionsManager.currentLoadedMap.cancelled) {
                for (FileInfo fi : files) {
                    long sz = new File(localRoot+fi.fileName).length();
                    if (sz!=fi.fileSize) {
                        OptionsManager.currentLoadedMap.cancelled = true;
                        break;
                    }
                }
            }

            // j!=f catches a download loop that ended early even if cancelled was not set.
            if (OptionsManager.currentLoadedMap.cancelled || j!=f) {
                OptionsManager.currentLoadedMap.active = false;
            }
            else {
                Log.d("MAP DOWNLOAD","Map copying started");
                File dirMaps = new File(this.getFilesDir().getCanonicalPath() + "/Kamap/maps");
                // The maps root is created here because moveMapFiles creates only the package
                // level below it.
                if (!dirMaps.isDirectory() || !dirMaps.exists() || !dirMaps.canWrite()) dirMaps.mkdir();
                boolean success = moveMapFiles(this.getFilesDir().getCanonicalPath() + "/Kamap/download", pe.packagePath, this.getFilesDir().getCanonicalPath() + "/Kamap/maps");
                if (!success) {
                    OptionsManager.currentLoadedMap.cancelled = true;
                }
            }

            // stopped, the rescan and stopDownload run whether the move succeeded or the download
            // was cancelled.
            OptionsManager.currentLoadedMap.stopped = true;
            downloadState.scanMapFiles();
            OptionsManager.currentLoadedMap.stopDownload();
            return;

        } catch (Throwable t) {
            // any failure marks the download as cancelled below
        }
        // Reached only when the try block threw, since the normal path returns above.
        OptionsManager.currentLoadedMap.cancelled = true;
        OptionsManager.currentLoadedMap.active = false;
        OptionsManager.currentLoadedMap.stopDownload();

    }

    /**
     * Removes the current package's download folder. Errors are logged and not rethrown. After a
     * successful move the folder is already gone, and deleteRecursively then just returns without
     * an exception.
     */
    public final void deleteDownloadDir() {
        Throwable e;
        File localDir=null;
        String localRoot="";
        try {
            localRoot = this.getFilesDir().getCanonicalPath() + "/Kamap/download";
            localRoot += OptionsManager.currentLoadedMap.current.packagePath;
            localDir = new File(localRoot);
            deleteRecursively(localDir);
        } catch (Throwable t) {
            e=t;
            Logger.logError(e, new StringBuilder("Error on creating directory. Reason: "), "DOWNLOAD SERVICE");
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Log.v("DOWNLOAD SERVICE", "onCreate()");

        downloadState = new OptionsManager(getApplicationContext());
        // stopSelf only requests a stop. The rest of onCreate still runs, so the wake lock and
        // notification are still set up, and onDestroy releases them.
        if (OptionsManager.playbackCommand) {
            stopSelf();
        }
        // acquire a wake lock
        PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running with the screen off. It is taken without a
        // timeout and released only in onDestroy.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "DOWNLOAD SERVICE");
        wakeLock.acquire();
        // create an intent that the status bar item will execute
        Intent intent = new Intent(this, c_act_pobierz_stan_pobierania.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

        q1.r_2 builder = new q1.r_2(this,null);
        // FLAG_IMMUTABLE exists from API 23 (M), and from Android 12 every PendingIntent must
        // state its mutability.
        int pif = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT: PendingIntent.FLAG_UPDATE_CURRENT;
        builder.g_3 = PendingIntent.getActivity(this, 0, intent, pif);

        builder.t.icon = R.drawable.ikona_download;
        builder.f(getString(R.string.foreground_service_map_is_downloading));

        builder.t.when = 0;
        builder.c(Notification.FLAG_AUTO_CANCEL, false);
        builder.e = q1.r_2.b("Kamap");
        builder.f = q1.r_2.b("Pobieram mapy");
        Notification notification = builder.a();
        // Replaces the flags so the notification is ongoing and cannot be swiped away. This one is
        // posted only below Android O.
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;

        // Android O and later need a notification channel, so a separate notification is built
        // there and the service is made foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationHelper.createKamapChannel();
            NotificationHelper.disableBadge(channel);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);

            int piff = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT: PendingIntent.FLAG_UPDATE_CURRENT;
            PendingIntent notificationIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, c_act_pobierz_stan_pobierania.class), piff);
            Notification notificationl = NotificationHelper.createNotificationBuilder(this).setContentTitle("Kamap")
                    .setContentText(getString(R.string.foreground_service_map_is_downloading))
                    .setSmallIcon(R.drawable.icon_36)
                    .setContentIntent(notificationIntent)
                    .setTicker(getString(R.string.foreground_service_map_is_downloading))
                    .build();

            notificationl.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR | Notification.FLAG_FOREGROUND_SERVICE;

            // API 34 and later go through ForegroundServiceHelper; earlier versions call
            // startForeground directly with id 111, which is not NOTIFICATION_ID, so the cancel in
            // onDestroy does not address this notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ForegroundServiceHelper.startForeground(this, notificationl);
            } else {
                startForeground(111, notificationl);
            }

        }
        else
        {
            // Below O the service is not made foreground; the notification is posted under
            // NOTIFICATION_ID.
            notificationManager.notify(NOTIFICATION_ID, notification);
        }

    }

    static final int NOTIFICATION_ID = 785354;


    /**
     * Returning null makes this a started-only service that clients cannot bind to.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        Log.v("DOWNLOAD SERVICE", "onDestroy()");
        deleteDownloadDir();
        OptionsManager.currentLoadedMap.downloading=false;
        deleteDownloadDir();
        running = false;
        // notificationManager and wakeLock are assigned in onCreate, which always runs before
        // onDestroy.
        notificationManager.cancel(NOTIFICATION_ID);
        wakeLock.release();
        super.onDestroy();
    }

    /**
     * The default onStartCommand forwards each start request here. Only the first one launches the
     * worker.
     */
    @Override
    public final void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if (!running) {
            worker.start();
            running = true;
        }
    }


}
