/*
 * Downloads one trip file and imports it as a started service. onStart launches downloadTask (a
 * DownloadThread built with code 9) at most once while running is true. runDownload resets the
 * shared tourManager status fields, then calls downloadFile with extraInfo as the URL, extraNote
 * as the target path and startTime as the expected byte count. It imports the file with
 * importTrip, deletes the download and calls stopDownloadService. Status is reported only through
 * tourManager fields (loading, progress, statusMessage, endTime) plus one broadcast per chunk
 * read. A partial wake lock and ongoing notification 764874 last from onCreate until onDestroy.
 */
package dalvenor.kamap.wycieczki.wysli_odbierz;

import app.route.ui.DownloadThread;

import P8.w_2;

import files.FileUtils;

import W3.o_2;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import route.ClientBuilder;
import k8.q_2;
import k8.u_2;

import app.tasks2.TripManager;

import o8.g_2;

import app.config.ClientConfig;

import dalvenor.kamap.R;

import app.core2.OptionsManager;

public class c_wycieczki_pobierz_serwis extends Service {
	public boolean running;
	public NotificationManager notificationManager;
	/**
	 * Acquired in onCreate and released in onDestroy.
	 */
	public PowerManager.WakeLock wakeLock;
	public final DownloadThread downloadTask=new DownloadThread(9, this);
   
	/**
	 * Returns true only for a successful response that delivered exactly expectedSize bytes. Every
	 * false return leaves tourManager.loading true.
	 */
	public final boolean downloadFile(String requestUrl, String saveFilePath, Long expectedSize){
		  InputStream is=null;
		  FileOutputStream fos=null;
		  try
		  {
    		String downloadRoot=getFilesDir().getCanonicalPath()+"/Kamap/download/trips/";
    		File folder=new File(downloadRoot);
    		 // mkdir creates only the last path level and its result is ignored; the write path is
    		 // saveFilePath, not this folder.
    		 if(!folder.isDirectory()||!folder.exists()||!folder.canWrite())
    		     folder.mkdir();
    		// The target file is opened, and so created or truncated, before the request, so it
    		// exists even when the request fails.
    		fos=new FileOutputStream(saveFilePath);
    		u_2 response;
    		q_2 client;
    		w_2 request;
    		ClientConfig configuration=null;
    		configuration=new ClientConfig();
			configuration.level=4;
			ClientBuilder build=new ClientBuilder();
			// Requests give up after 5000 ms; a timeout reaches the catch below like any other
			// error.
			build.timeout(5000, TimeUnit.MILLISECONDS);
			build.addConfig(configuration);
			client=new q_2(build);
			o_2 builder=new o_2(20);
			builder.R(requestUrl);
			request=builder.z();
			g_2 call=new g_2(client, request);
			response=call.c();
			// A false response.c() is turned into an exception so it ends through the same catch
			// as other failures.
			if(response.c())
			{
			    byte[] readedt=new byte[FileUtils.bufferSize()];
			    // loading doubles as a cancel flag: it is checked once before reading and again
			    // after every chunk, and a cancel returns false with loading still true.
			    if(OptionsManager.tourManager.loading)
			    {
			    	fos.close();
			    	return false;
			    }
    		    int ile_readed=0;
    		    int suma_readed=0;
        		is=response.C.h().P();
				// The loop stops on -1 at end of stream and also on a read of 0 bytes.
				while ((ile_readed=is.read(readedt)) > 0) {
					fos.write(readedt, 0, ile_readed);
					suma_readed=suma_readed+ile_readed;
					// endTime, zeroed by runDownload, counts all bytes received in this run; each
					// chunk also sends a broadcast.
					OptionsManager.tourManager.endTime+=ile_readed;
					this.sendBroadcast(new Intent("org.me.mapa.action_new_data"));
					if(OptionsManager.tourManager.loading)
					{
						fos.close();
						return false;
					}
				}
        		if(is!=null)
    				{
    					fos.close();
    					// Nulling fos keeps the finally block from closing it again.
    					fos=null;
    				}
				// expectedSize is unboxed for the comparison. Example: expected 1000, received 998
				// sets loading and returns false; a null expectedSize throws and ends in the catch
				// with the same result.
				if(suma_readed!=expectedSize)
				{
					OptionsManager.tourManager.loading=true;
					return false;
				}
				else
				{
					return true;
				}	
			}
			else
			{
				throw new Exception("Error while downloading file.");
			}
		  }
		  catch (Throwable e) 
		  {	
			// Covers I/O errors, timeouts, non-success responses and null-unboxing alike.
			OptionsManager.tourManager.loading=true; 
			return false;
		  }
		  finally
		  {
			// Each stream is closed on its own with errors swallowed, so a failing close never
			// changes the returned value.
			try { if(is!=null) is.close(); } catch (Throwable e) { }
			try { if(fos!=null) fos.close(); } catch (Throwable e) { }
		  }
		}
		
		public final void runDownload() {
		  try
		  {
		    // Clearing loading first is what lets the download step below run; endTime,
		    // statusMessage and progress restart from 0 or empty.
		    OptionsManager.tourManager.loading=false;
		    OptionsManager.tourManager.serviceStopped=false;	
		    OptionsManager.tourManager.serviceRunning=true;
		    OptionsManager.tourManager.endTime=0;
		    long t=System.currentTimeMillis();
		    OptionsManager.tourManager.statusMessage="";
		    OptionsManager.tourManager.progress=0;
		    if(!OptionsManager.tourManager.loading)
		    {
    			// Mapping used here: extraInfo is the URL, extraNote the local path, startTime the
    			// expected size in bytes.
    			if(!downloadFile(OptionsManager.tourManager.extraInfo, OptionsManager.tourManager.extraNote,OptionsManager.tourManager.startTime))
    			{
    				// A failed download is marked by loading=true, progress=1 and a fixed status
    				// message.
    				OptionsManager.tourManager.loading=true;
    				OptionsManager.tourManager.serviceRunning=false;
    				OptionsManager.tourManager.statusMessage="Pobieranie danych przerwane. Wystąpił błąd połączenia z serwerem. Spróbuj ponownie."; 
    				OptionsManager.tourManager.progress=1;
    			}
 		    }
		    else
		    {
		      	OptionsManager.tourManager.serviceRunning=false; 
		      	OptionsManager.tourManager.progress=1;
		    } 
		    // Import runs only when the download left loading false; otherwise progress is set to
		    // 1 and import is skipped.
		    if (!OptionsManager.tourManager.loading)
		    {
			      	if(!OptionsManager.tourManager.importTrip(OptionsManager.tourManager.extraNote))
			      	{
			      		OptionsManager.tourManager.loading=true;
			      		OptionsManager.tourManager.serviceRunning=false; 
			      		OptionsManager.tourManager.statusMessage="Błąd przygotowania danych na urządzeniu."; 
			      		OptionsManager.tourManager.progress=1;
			      	}
			}
		    else
		    {
		      	OptionsManager.tourManager.serviceRunning=false; 
		      	OptionsManager.tourManager.progress=1;
		    }
		    //usuń dane pobrane
		    try
		    {
		    	// The downloaded file is deleted on every outcome, and deletion errors are
		    	// ignored.
		    	TripManager.deleteRecursive(new File(OptionsManager.tourManager.extraNote));
		    }
		    catch (Throwable ex) {
		    	//ignore
		    }
		    // serviceStopped is set before stopDownloadService is called.
		    OptionsManager.tourManager.serviceStopped=true;
		    OptionsManager.tourManager.serviceRunning=false;
		    OptionsManager.tourManager.stopDownloadService();
      }
      catch (Throwable ex) {
      	// Any unexpected error gets the same failure marking as a failed import, then still tries
      	// to delete the download and stop the service.
      	OptionsManager.tourManager.loading=true;
      	OptionsManager.tourManager.serviceRunning=false; 
      	OptionsManager.tourManager.statusMessage="Błąd przygotowania danych na urządzeniu."; 
      	OptionsManager.tourManager.progress=1;
      	try
      	{
      		TripManager.deleteRecursive(new File(OptionsManager.tourManager.extraNote));
    	}
      	catch (Throwable e) 
		{
      		//ignore
	    }
      	OptionsManager.tourManager.stopDownloadService();
      }
      // Runs on every path, so once the run ends aborted is false. Failure is then visible only
      // through progress and statusMessage.
      OptionsManager.tourManager.loading=false;
		}
	 
	 @SuppressLint("Wakelock")
	 @Override
	 public final void onCreate() {
	 	super.onCreate();
	 	Log.v("ooo", "onCreate()");
	 	OptionsManager ot=new OptionsManager(this.getApplicationContext());
		// stopSelf does not return from this method, so the wake lock and notification below are
		// still set up, and onDestroy releases them.
		if(OptionsManager.playbackCommand)
	 		this.stopSelf();
	 	PowerManager pm=(PowerManager) this.getSystemService(Context.POWER_SERVICE);
	 	// Keeps the CPU running with the screen off for the whole download.
	 	wakeLock=pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ooo");
	 	wakeLock.acquire();
	 	Intent notificationIntent=new Intent(this, c_act_wycieczki_stan_pobierania.class);
	 	notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP);
	 	notificationManager=(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	 	q1.r_2 builder=new q1.r_2(this, null);
	 	// FLAG_IMMUTABLE is added only from Android M, where the flag exists.
	 	builder.g_3 = PendingIntent.getActivity(this, 0, notificationIntent,(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
	 	builder.t.icon=R.drawable.ikona_download;
	 	builder.f("Pobieram wycieczkę");
	 	builder.t.when=0;
	 	builder.c(Notification.FLAG_AUTO_CANCEL, false);
	 	builder.e = q1.r_2.b("Kamap");
	 	builder.f = q1.r_2.b("Pobieram wycieczkę");
	 	Notification  notification=builder.a();
	 	// This assignment replaces all builder-set flags, so the notification is ongoing and
	 	// cannot be swiped away.
	 	notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
	 	// Uses the same id as the upload service, so either service's notification replaces the
	 	// other's.
	 	notificationManager.notify(764874, notification);
	}
	 
	@Override
	public final IBinder onBind(Intent intent) {
		// Started only; binding is not supported.
		return null;
	}
	
	 @Override
	 public final void onDestroy() {
	   Log.v("ooo", "onDestroy()");
	   OptionsManager.tourManager.serviceRunning=false;
	   running=false;
	   notificationManager.cancel(764874);
	   wakeLock.release();
	   super.onDestroy();
	 }
	

	 @Override
	 public final void onStart(Intent intent, int startId) {
	 	super.onStart(intent, startId);
	 	// While running is true, further start commands do not launch the task again; running is
	 	// cleared only in onDestroy.
	 	if (!running) {
	 		downloadTask.start();
	 		running=true;
	 	}
	 }
}
