/*
 * Uploads the current trip as a started service. onStart launches sendTask (a DownloadThread built
 * with code 10) once while running is true. upload resets the shared tourManager status fields,
 * runs currentTrip.prepareUpload, sends currentTrip.uploadFile through uploader, and parses its
 * label as "status;url". It then cleans up and calls stopUploadService. onDestroy broadcasts the
 * outcome (url, wynik_wysylania, blad) through OptionsManager.appContext, then releases the wake
 * lock and cancels notification 764874.
 */
package dalvenor.kamap.wycieczki.wysli_odbierz;

import app.route.ui.DownloadThread;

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

import app.sync.TripUpload;

import app.core2.OptionsManager;

import dalvenor.kamap.R;

public class c_wycieczki_wyslij_serwis extends Service {
	public boolean running;
	public NotificationManager notificationManager;
	public PowerManager.WakeLock wakeLock;
   
	public TripUpload uploader;
	/**
	 * Stays empty unless the label shows a 5xx status or parsing fails, so other failures after a
	 * completed upload report an empty blad.
	 */
	public String errorMessage="";
	/**
	 * Set from the label on status 200; onDestroy sends it only for a successful run.
	 */
	public String serverUrl="";
	
	public final String tag="ooo";
	
	/**
	 * Success is recorded by leaving progress at 0; each failure path sets loading=true and,
	 * except the catch, a status message.
	 */
	public final void upload() {
		 try
		 {
		    OptionsManager.tourManager.loading=false;
		    OptionsManager.tourManager.serviceStopped=false;	
		    OptionsManager.tourManager.serviceRunning=true;
		    OptionsManager.tourManager.endTime=0;
		    long t=System.currentTimeMillis();
		    OptionsManager.tourManager.startTime=1;
		    OptionsManager.tourManager.statusMessage="";
		    OptionsManager.tourManager.progress=0;
		    if(!OptionsManager.tourManager.loading)
		    {
				// If preparation fails, loading=true skips the upload step below and a fixed
				// message is set.
				if(OptionsManager.tourManager.currentTrip.prepareUpload())
				{
					OptionsManager.tourManager.endTime=0;
				}
				else
				{
					OptionsManager.tourManager.loading=true;
					OptionsManager.tourManager.serviceRunning=false; 
					OptionsManager.tourManager.statusMessage="Wysyłanie danych przerwane. Błąd przygotowania danych do wysłania."; 
					OptionsManager.tourManager.progress=1;
				}
		    }
		    else
		    {
		      	OptionsManager.tourManager.serviceRunning=false; 
		      	OptionsManager.tourManager.progress=1;
		    } 
		    // a successful upload leaves this block before the error code is set
		    result:
		    {
		    if (!OptionsManager.tourManager.loading)
		    {
		     uploader.upload(OptionsManager.tourManager.currentTrip.uploadFile);
		     // uploaded false means no label is parsed and a fixed connection-error message is
		     // set.
		     if(uploader.uploaded)
		     {String s=uploader.label;
		     try
		     {  
			      // Example: "200;abc" stores "abc" in serverUrl and tripName and breaks out as
			      // success. "200;ab" stores "ab" but is too short and fails. "503;x" sets the
			      // server-error message. "404;x", or a label without exactly one ';', fails with
			      // errorMessage unchanged.
			      String[] parts=s.split(";");
			      if (parts.length>0 && parts.length==2) {
			    	  // A non-numeric status throws NumberFormatException, which the catch turns
			    	  // into the connection-error message.
			    	  int status=Integer.parseInt(parts[0]);
			    	  if (status==200) {
			    		  serverUrl=parts[1];
			    		  OptionsManager.tourManager.tripName=serverUrl;
			    		  if (serverUrl.length()>=3) {
			    			  break result;
			    		  }
			    	  } else if (status>=500) {
			    		  errorMessage="Wysyłanie danych przerwane. Wystąpił błąd połączenia z serwerem. Spróbuj ponownie."; 
			    	  }
			      }
		     }
		     catch(Throwable e)
		     {
		     	errorMessage="Wysyłanie danych przerwane. Wystąpił błąd połączenia z serwerem. Spróbuj ponownie."; 
		     }
		     // Reached by every non-success label: marks failure and publishes errorMessage as the
		     // status.
		     OptionsManager.tourManager.loading=true;
		     OptionsManager.tourManager.serviceRunning=false; 
		     OptionsManager.tourManager.statusMessage=errorMessage;
		     }
		     else
		     {
		     	OptionsManager.tourManager.loading=true;
			    OptionsManager.tourManager.serviceRunning=false; 
			    OptionsManager.tourManager.statusMessage="Wysyłanie danych przerwane. Wystąpił błąd połączenia z serwerem. Spróbuj ponownie."; 
		     }
			}
		    else
		    {
		      	OptionsManager.tourManager.serviceRunning=false; 
		    }
		    // Every path that stays in the block ends with progress=1; only the success break
		    // skips it, leaving progress at 0.
		    OptionsManager.tourManager.progress=1;
		    }
		    // Temporary upload data is cleaned on both normal and exception paths.
		    OptionsManager.tourManager.currentTrip.cleanUp();
		    OptionsManager.tourManager.serviceStopped=true;
		    OptionsManager.tourManager.stopUploadService();
      } catch (Throwable ex) {
          	// Any exception marks failure with progress=1 but leaves statusMessage as it was.
          	OptionsManager.tourManager.loading=true;
          	OptionsManager.tourManager.progress=1;
          	OptionsManager.tourManager.serviceRunning=false; 
          	OptionsManager.tourManager.currentTrip.cleanUp();
          	OptionsManager.tourManager.stopUploadService();
      }
      // Once this runs, loading is false, so onDestroy tells success apart only by progress
      // staying 0.
      OptionsManager.tourManager.loading=false;
	}
	 
	public final DownloadThread sendTask=new DownloadThread(10, this);
	 
	@Override
	public final void onCreate() {
	 	super.onCreate();
	 	Log.v(tag, "onCreate()");
		OptionsManager ot=new OptionsManager(this.getApplicationContext());
		 // stopSelf does not end onCreate; the uploader, wake lock and notification are still
		 // created and onDestroy releases them.
		 if(OptionsManager.playbackCommand)
		 	this.stopSelf();
		 uploader=new TripUpload(2);
		 PowerManager pm=(PowerManager) this.getSystemService(Context.POWER_SERVICE);
		 wakeLock=pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
		 wakeLock.acquire();
		 notificationManager=(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		 Intent notificationIntent=new Intent(this, c_act_wycieczki_stan_wysylania.class);
		 notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP);
		 q1.r_2 builder=new q1.r_2(this, null);
		 builder.g_3 = PendingIntent.getActivity(this, 0, notificationIntent,(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
		 builder.t.icon=R.drawable.ikona_download;
		 builder.f("Wysyłam wycieczkę");
		 builder.t.when=0;
		 builder.c(Notification.FLAG_AUTO_CANCEL, false);
		 builder.e = q1.r_2.b("Kamap");
		 builder.f = q1.r_2.b("Wysyłam wycieczkę");
		 Notification  notification=builder.a();
		 notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
		 // Same notification id as the download service, so each replaces the other's
		 // notification.
		 notificationManager.notify(764874, notification);
	}
	 
	@Override
	public final IBinder onBind(Intent intent) {
			return null;
	}
	
	@Override
	public final void onDestroy() {
		Log.v(tag, "onDestroy()");
		OptionsManager.tourManager.serviceRunning=false;
		running=false;
		notificationManager.cancel(764874);
		Intent returnIntent = new Intent();
		returnIntent.setAction("com.toxy.SEND_END");
	    // Success needs loading false and progress 0, as left by the break from result; any other
	    // state sends wynik_wysylania="blad" with errorMessage and an empty url.
	    if (!OptionsManager.tourManager.loading && OptionsManager.tourManager.progress <= 0) {
	    	returnIntent.putExtra("url", serverUrl);
			returnIntent.putExtra("wynik_wysylania", "wyslane");
			returnIntent.putExtra("blad","");
	    } else {
	        returnIntent.putExtra("wynik_wysylania", "blad");
	        returnIntent.putExtra("blad", errorMessage);
	        returnIntent.putExtra("url", "");
	    }
	    OptionsManager.appContext.sendBroadcast(returnIntent);
		wakeLock.release();
		super.onDestroy();
	}
	 
	@Override
	public final void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// Guards against starting sendTask again on repeated start commands; running is reset only
		// in onDestroy.
		if (!running) {
			sendTask.start();
		 	running=true;
		}
	}
}
