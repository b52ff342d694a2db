/*
 * Runs one map download as a foreground service. onCreate holds a partial wake lock and posts an
 * ongoing notification, and onStart starts the worker thread at most once. startDownload fetches
 * each listed file through downloadFile, re-checks every size on disk, then moves the finished set
 * into Kamap/maps. The static currentMapDescriptor is the shared state: cancelled is both the stop
 * signal polled inside the copy loop and the failure flag, while bytesTotal, progress, finished
 * and succeeded report progress and outcome. onDestroy undoes onCreate: it deletes the version's
 * download folder, cancels the notification and releases the wake lock.
 */
package dalvenor.kamap.d3.pobierz;

import app.text.NotificationHelper;

import app.route.ui.DownloadThread;

import compat.ForegroundServiceHelper;

import app.heightmap.Request;

import app.maplist.MapInfo;
import app.maplist.MapListItem;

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

import util.Logger;

import paths.PathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import route.Client;
import route.ClientBuilder;
import route.Response;

import app.config.ClientConfig;

import app.net.RealCall;

import app.core2.OptionsManager;

import files.FileUtils;

import notifications.NotificationBuilder;

import dalvenor.kamap.R;

/**
 * Foreground service that downloads every file listed in currentMapDescriptor.info into Kamap/download
 * plus the version, checks each file's size, then moves the files into Kamap/maps. Progress and
 * outcome are passed back only through the OptionsManager.currentMapDescriptor fields.
 */
public class c_pobierz_serwis extends Service {

	public static final int DEFAULT_STATE = 0;
	private static final String TAG = "c_pobierz_serwis";

	public NotificationManager notificationManager;

	/**
	 * Created together with the service and started from onStart behind the started flag, so a
	 * second start command for the same instance does not start it again.
	 */
	public final DownloadThread d_watek = new DownloadThread(1, this);
	public OptionsManager mapContext = null;

	public boolean started = false;

	/**
	 * Acquired in onCreate and released in onDestroy; a partial lock keeps the CPU running while
	 * the screen is off, so the transfer can continue.
	 */
	public PowerManager.WakeLock wl;

	@Override
	public final IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public final void onCreate() {
		super.onCreate();

		mapContext = new OptionsManager(getApplicationContext());

		Log.v(TAG, "onCreate()");

		// stopSelf does not return from onCreate, so the wake lock and notification below are
		// still set up, and onDestroy releases them later.
		if (OptionsManager.playbackCommand) {
			this.stopSelf();
		}

		int VERSION = Build.VERSION.SDK_INT;

		PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
		wl.acquire();

		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		Intent intent = new Intent(this, c_act_pobierz_stan_pobierania.class);

		NotificationBuilder notyfikacjaPrzerobienie = new NotificationBuilder(this, null);
		// FLAG_IMMUTABLE is added only from API 23 onward.
		notyfikacjaPrzerobienie.contentIntent = PendingIntent.getActivity(this, 0, intent, (VERSION >= Build.VERSION_CODES.M) ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
		notyfikacjaPrzerobienie.notification.icon = R.drawable.ikona_download;
		notyfikacjaPrzerobienie.setTicker("Pobieram dane wysokości");
		notyfikacjaPrzerobienie.notification.when = 0;
		notyfikacjaPrzerobienie.setFlag(Notification.FLAG_AUTO_CANCEL, false);
		notyfikacjaPrzerobienie.contentTitle = NotificationBuilder.limitLength("Kamap");
		notyfikacjaPrzerobienie.contentText = NotificationBuilder.limitLength("Pobieram dane wysokości");

		Notification oo = notyfikacjaPrzerobienie.build();
		oo.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;

		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

		// From API 26 a notification needs a channel and the service is promoted to the
		// foreground. Below that the notification is only posted under id 764874, which is the id
		// onDestroy cancels.
		if (VERSION >= Build.VERSION_CODES.O) {
			NotificationChannel channel = NotificationHelper.createKamapChannel();
			NotificationHelper.disableBadge(channel);
			((NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
			Notification notification = null;
			PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, c_act_pobierz_stan_pobierania.class), (VERSION >= Build.VERSION_CODES.M) ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
			notification = NotificationHelper.createNotificationBuilder(this).setContentTitle("Kamap")
					.setContentText("Pobieram dane wysokości").setSmallIcon(R.drawable.icon_36)
					.setContentIntent(pendingIntent).setTicker("Pobieram dane wysokości")
					.build();

			notification.flags = Notification.FLAG_FOREGROUND_SERVICE | Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;

			// On API 34 and later, promotion goes through ForegroundServiceHelper; earlier
			// versions call startForeground directly with id 111.
			if (VERSION >= 34) {
				ForegroundServiceHelper.startForeground(this, notification);
			} else {
				startForeground(111, notification);
			}

		} else {
			notificationManager.notify(764874, oo);
		}

	}

	@Override
	public final void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		if (!started) {
			d_watek.start();
			started = true;
		}
	}

	@Override
	public final void onDestroy() {
		Log.v(TAG, "onDestroy()");
		// After a successful run moveContents has already deleted this folder; deleteRecursive on
		// a missing path only gets false back from File.delete.
		clearDownloadDirectory();
		OptionsManager.currentMapDescriptor.serviceRunning = false;

		clearDownloadDirectory();

		started = false;
		notificationManager.cancel(764874);

		wl.release();

		super.onDestroy();
	}

	public final void clearDownloadDirectory() {

		try {
			// The version is appended to "download" with no separator, so version "v3" gives
			// .../Kamap/downloadv3. downloadFile and startDownload build the same name, so all
			// three refer to one folder.
			String sciezka = getFilesDir().getCanonicalPath() + "/Kamap/download" + OptionsManager.currentMapDescriptor.info.version;

			File sciezka_plik = new File(sciezka);
			deleteRecursive(sciezka_plik);
		} catch (Throwable e) {
			Logger.logError(e, new StringBuilder("Error on clearing download directory. Reason: "), TAG);
		}
	}

	/**
	 * Returns true only when the byte count received equals size. A non-success response, any
	 * throwable or a size mismatch sets currentMapDescriptor.cancelled, which ends the loop in
	 * startDownload.
	 */
	public final boolean downloadFile(String adres_url, String lokalizacja, Long size) {

		try {
			// downloadPath is recomputed for each file and published on the descriptor. mkdir
			// creates only the last folder level, so this relies on the Kamap parent already
			// existing.
			OptionsManager.currentMapDescriptor.downloadPath = getFilesDir().getCanonicalPath() + "/Kamap/download" + OptionsManager.currentMapDescriptor.info.version;
			File mapy = new File(OptionsManager.currentMapDescriptor.downloadPath + "/");
			if (!mapy.isDirectory() || !mapy.exists() || !mapy.canWrite()) {
				mapy.mkdir();
			}

			ClientConfig config = new ClientConfig();
			config.level = 4;

			ClientBuilder classBuilder = new ClientBuilder();

			// Each file gets a new client with a 5000 ms timeout.
			classBuilder.timeout(5000L, TimeUnit.MILLISECONDS);
			classBuilder.addConfig(config);

			Client client = new Client(classBuilder);

			RequestBuilder requestBuilder = new RequestBuilder(20);
			requestBuilder.url(adres_url);
			Request request = requestBuilder.build();

			RealCall call = new RealCall(client, request);
			Response response = call.execute();

			if (response.isSuccessful()) {

				int odczyt = 0;

				FileOutputStream fileOutputStream = new FileOutputStream(lokalizacja);
				byte[] buffer = new byte[FileUtils.bufferSize()];
				int razem = 0;
				try {

				// A cancel raised before the first chunk returns false and leaves behind the empty
				// file that FileOutputStream just created.
				if (OptionsManager.currentMapDescriptor.cancelled) {
					fileOutputStream.close();
					return false;
				}

				while ((odczyt = response.body.source().inputStream().read(buffer)) > 0) {

					fileOutputStream.write(buffer, 0, odczyt);
					razem += odczyt;
					// razem counts only this file and is compared with size below. bytesTotal
					// keeps adding across every file of the run, because startDownload resets it
					// only once.
					OptionsManager.currentMapDescriptor.bytesTotal += odczyt;
					// A broadcast after every chunk lets the progress screen re-read
					// bytesTotal.
					sendBroadcast(new Intent("org.me.mapa.action_new_data"));

					if (OptionsManager.currentMapDescriptor.cancelled) {
						fileOutputStream.close();
						return false;
					}
				}

				} finally {
					fileOutputStream.close();
					response.body.source().inputStream().close();
				}

				// Example: with size 1000 and 998 bytes received, cancelled is set and false is
				// returned. A null size throws here inside the try and reaches the catch, with the
				// same result.
				if (razem == size.longValue()) {
					return true;
				} else {
					OptionsManager.currentMapDescriptor.cancelled = true;
					return false;
				}

			} else {
				// The exception is caught just below, so a non-success response ends as cancelled
				// instead of propagating.
				throw (new Exception("File download error"));
			}

		} catch (Throwable e) {
			OptionsManager.currentMapDescriptor.cancelled = true;
			return false;
		}
	}

	public final void startDownload() {

		try {
			// Flags are reset at the start of each run. succeeded starts true and is cleared only
			// on the failure paths below.
			OptionsManager.currentMapDescriptor.cancelled = false;
			OptionsManager.currentMapDescriptor.finished = false;
			OptionsManager.currentMapDescriptor.succeeded = true;
			MapInfo dane_mapy = OptionsManager.currentMapDescriptor.info;

			String folder_dane_katalog = getFilesDir().getCanonicalPath() + "/Kamap/download";
			String miejsce = folder_dane_katalog + dane_mapy.version;
			File katalog = new File(miejsce);
			if (!katalog.isDirectory()) {
				katalog.mkdir();
			}
			OptionsManager.currentMapDescriptor.bytesTotal = 0L;
			// progress holds the run's start time in milliseconds.
			OptionsManager.currentMapDescriptor.progress = System.currentTimeMillis();

			ArrayList<MapListItem> lista_plikow = dane_mapy.files;
			int ilosc_elementow = lista_plikow.size();
			String adres_url = "";
			String lokalizacja = "";
			int wykonano = 0;

			if (!OptionsManager.currentMapDescriptor.cancelled) {
				for (MapListItem i : lista_plikow) {
					// The title is appended with no separator, so it must begin with one. Title
					// "/a.hgt" with version "v3" gives .../Kamap/downloadv3/a.hgt locally and
					// baseUrl + "v3/a.hgt" remotely.
					adres_url = OptionsManager.currentMapDescriptor.baseUrl + dane_mapy.version + i.title;
					lokalizacja = miejsce + i.title;
					// The target must resolve under the version folder. A title such as "/../x"
					// canonicalises outside it and aborts the run before any request is made.
					if (!isInsideDirectory(katalog, new File(lokalizacja))) {

						OptionsManager.currentMapDescriptor.cancelled = true;
						break;

					}
					// The first failure ends the loop. Files already fetched stay in the download
					// folder until onDestroy deletes it.
					if (downloadFile(adres_url, lokalizacja, i.size) == false) {

						OptionsManager.currentMapDescriptor.cancelled = true;
						break;

					}
					wykonano += 1;
				}
			}

			// verify that every downloaded file has the expected size
			if (!OptionsManager.currentMapDescriptor.cancelled) {

				boolean kopia = true;

				for (MapListItem i : lista_plikow) {
					lokalizacja = miejsce + i.title;

					File plik_sprawdzenie = new File(lokalizacja);
					// This second check reads file lengths as they now stand on disk, independent
					// of the byte count downloadFile compared while writing.
					Long wielkosc_pliku = plik_sprawdzenie.length();
					if (wielkosc_pliku != i.size) {
						kopia = false;

						break;
					}
				}

				if (!kopia) {
					OptionsManager.currentMapDescriptor.cancelled = true;

				}
			}

			// wykonano equals ilosc_elementow only when every file was downloaded. An empty file
			// list gives 0 == 0, passes the size check trivially, and still reaches the move step.
			if (!OptionsManager.currentMapDescriptor.cancelled && wykonano == ilosc_elementow) {

				Log.d(TAG, "Map copying started");

				File katalog_mapy = new File(getFilesDir().getCanonicalPath() + "/Kamap/maps");
				if (!katalog_mapy.isDirectory() || !katalog_mapy.exists() || !katalog_mapy.canWrite()) {
					katalog_mapy.mkdir();
				}

				lokalizacja = getFilesDir().getCanonicalPath() + "/Kamap/maps" ;
				adres_url = getFilesDir().getCanonicalPath() + "/Kamap/download";

				moveContents(adres_url, dane_mapy.version, lokalizacja);

			} else {

				OptionsManager.currentMapDescriptor.succeeded = false;

			}

			// finished is set only on this normal path, after either outcome, and scanMapFiles
			// runs on both outcomes too.
			OptionsManager.currentMapDescriptor.finished = true;
			mapContext.scanMapFiles();

			OptionsManager.currentMapDescriptor.stopService();
		} catch (Throwable e) {

			OptionsManager.currentMapDescriptor.cancelled = true;
			OptionsManager.currentMapDescriptor.succeeded = false;
			OptionsManager.currentMapDescriptor.stopService();
		}
	}

	private static boolean isInsideDirectory(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		// The trailing separator makes the prefix test match whole path segments. Base
		// /f/downloadv3 accepts /f/downloadv3/a but rejects /f/downloadv3b.
		return targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
	}

	/**
	 * Renames each entry of src/foldername into dst, then deletes src/foldername. renameTo's
	 * result is not checked, and deleteRecursive then removes that folder together with anything
	 * still left in it.
	 */
	public static void moveContents(String src, String foldername, String dst) {

		File dst_f = new File(dst);
		if (!dst_f.isDirectory() || !dst_f.exists() || !dst_f.canWrite()) {
			dst_f.mkdir();
		}

		File src_f = new File(PathUtils.concat(src,foldername));

		File oldFolder = new File(PathUtils.concat(src,foldername));

		File[] files = src_f.listFiles();
		for (File f : files) {
			// move each entry into the destination directory

			String filename = f.getName();
			File destination = new File(dst_f + "/" + filename);
			f.renameTo(destination);
		}

		deleteRecursive(oldFolder);
	}

	/**
	 * Works depth-first, deleting children before their parent, because File.delete removes a
	 * directory only when it is empty. Delete results are ignored.
	 */
	public static void deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory.isDirectory()) {

			for (File child : fileOrDirectory.listFiles()) {
				deleteRecursive(child);

			}
		}

		fileOrDirectory.delete();

	}

}
