/*
 * Runs a background service that holds a partial wake lock and an ongoing notification while a
 * worker thread waits. onCreate sets OptionsManager.playbackCounter to 2, takes the wake lock and
 * posts the notification, which reopens c_act_facebook_ser_wid. onStart launches the thread, which
 * polls every 100 ms until stopRequested becomes true or sleeping throws. The thread then sets the
 * counter to 3 and stops the service. onDestroy raises the flag and releases the wake lock.
 */
package dalvenor.kamap.spolecznosciowe;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.util.Log;

import notifications.NotificationBuilder;
import app.core2.OptionsManager;

import dalvenor.kamap.R;

public class c_act_facebook_ser extends Service
{
  /**
   * volatile, so the worker thread sees the write from onDestroy without locking.
   */
  public volatile boolean stopRequested = false;
  private WakeLock heldWakeLock;
  public final String wakeLockTag;
  public final Thread uploadTask;

  public NotificationManager notificationManager;

  public static void waitForCompletionThenStop(c_act_facebook_ser service)
  {
    Log.d("c_Opcje", "odtwarzanie servis start");

    // Reset when the thread starts, so only a later write ends the wait.
    service.stopRequested = false;

    do
    {
      try
      {
        Thread.sleep(100);
        if (service.stopRequested)
        {
          break;
        }
      }
      catch (Throwable o)
      {
        // An interrupt or any other throwable also ends the wait.
        break;
      }
    }
    while (true);

    OptionsManager.playbackCounter = 3;
    OptionsManager.appContext.stopService(new Intent(OptionsManager.appContext, c_act_facebook_ser.class));
  }

  public c_act_facebook_ser()
  {
    wakeLockTag = "ooo";
    // Each service instance has one Thread. A second start call throws, and onStart swallows that,
    // so repeated starts launch no extra worker.
    uploadTask = new Thread(new Runnable() {
        public void run()
        {
          c_act_facebook_ser.waitForCompletionThenStop(c_act_facebook_ser.this);
        }});
  }

  @Override
  public final IBinder onBind(Intent intent)
  {
    return null;
  }

  @Override
  public final void onCreate()
  {
    super.onCreate();

    OptionsManager.playbackCounter = 2;

    WakeLock wake = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, wakeLockTag);
    wake.acquire();
    heldWakeLock = wake;
    Intent notificationIntent = new Intent(this, c_act_facebook_ser_wid.class);
    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    NotificationBuilder builder = new NotificationBuilder(this, null);
    // FLAG_IMMUTABLE is added from API 23 on, where it exists; newer Android versions require a
    // mutability flag on every PendingIntent.
    builder.contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    builder.notification.icon = R.drawable.ikona_download;
    builder.setTicker("Wysy\u0142am facebook");
    builder.notification.when = 0L;
    builder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
    builder.contentTitle = NotificationBuilder.limitLength("Kamap");
    builder.contentText = NotificationBuilder.limitLength("Wysy\u0142am facebook");
    Notification notification = builder.build();

    // Assigning flags replaces whatever the builder set, leaving an ongoing notification the user
    // cannot clear.
    notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;

    int id = 764874;
    notificationManager.notify(id, notification);
  }

  @Override
  public final void onDestroy()
  {
    super.onDestroy();
    stopRequested = true;
    // Releasing only a held lock avoids the exception an unheld release would throw.
    if (heldWakeLock != null && heldWakeLock.isHeld())
    {
      heldWakeLock.release();
    }

    Log.d("c_Opcje", "odtwarzanie servis destroy");
  }

  @Override
  public final void onStart(Intent intent, int startId)
  {
    super.onStart(intent, startId);

    try
    {
      uploadTask.start();
    }
    catch (Throwable ooo)
    {}
  }
}
