/*
 * Shows the progress of a photo upload and closes itself once every photo is done. The intent
 * supplies the portal name, the photo count and the number of photos already sent. StateReceiver
 * receives local Progress broadcasts, but only while the screen is resumed. UploadProgressTask is
 * posted to the handler on creation and on every resume, and removed on pause. The cancel button
 * broadcasts Stop locally and finishes.
 */
package dalvenor.kamap.spolecznosciowe;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.core.ActionBarHelper;
import app.core.BaseActivity;
import app.core2.OptionsManager;
import receivers.StateReceiver;
import uploads.UploadProgressTask;
import util.Logger;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class UploadResultActivity extends BaseActivity implements View.OnClickListener {

  public TextView statusText;
  public ProgressBar progressBar;
  public StateReceiver progressReceiver;
  public int totalPhotos;
  public String portalName;
  
  public int completedUploads = 0;

  public final Handler handler = new Handler();
  public final UploadProgressTask updateRunnable = new UploadProgressTask(this);

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    setContentView(R.layout.social_upload);
    
    @SuppressWarnings("unused")
    OptionsManager o=new OptionsManager(getApplicationContext());
    if (OptionsManager.consumePlaybackCommand())
    {
    Intent i = new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class);
    startActivity(i);
    }
    
  ActionBarHelper actionBar=getActionBarHelper();
  actionBar.setDisplayOptions(0, 4);
  actionBar.setDisplayOptions(0, 2);

    progressBar = (ProgressBar) findViewById(R.id.progressBarUpload);    
    statusText = (TextView) findViewById(R.id.uploadText);

    View cancelButton = findViewById(R.id.cancelButton);
    cancelButton.setOnClickListener(this);
    
    progressReceiver = new StateReceiver(19, this);
    
    Intent intent = getIntent();
    
    portalName = intent.getStringExtra("PortalName");
    // totalPhotos defaults to 1 when the extra is missing.
    totalPhotos = intent.getIntExtra("PhotosLength", 1);
    
    // After recreation the saved count takes precedence over the intent's starting value.
    if (savedInstanceState != null)
    {
      completedUploads = savedInstanceState.getInt("COMPLETED_UPLOADS");
    }
    else
    {
      completedUploads = intent.getIntExtra("SuccessfulPhotoNumber", 0) ;
    }
    
    updateProgress();
    
    // Each photo gets 100 progress units, so three photos give a maximum of 300.
    progressBar.setMax(totalPhotos * 100);
    
    handler.post(updateRunnable);
  }

  public final void updateProgress()
  {
    // Finishes only when the count equals totalPhotos. Otherwise the message names the photo in
    // progress: with 1 of 3 done, it shows photo 2 of 3.
    if (completedUploads == totalPhotos)
    {
      finish();
    }
    else
    {
      statusText.setText(getString(R.string.uploading_photos_message, completedUploads + 1, totalPhotos, portalName));
    }
  }
  
  @Override
  public final void onPause() {
    super.onPause();
    try
    {
    // Any failure while unregistering is logged instead of escaping from onPause.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(progressReceiver);
    }
    catch (Throwable exception)
    {
      Logger.logError(exception, new StringBuilder("Error on getting broadcast instance. Reason: "), "UploadResultActivity");
    }
    // Progress updates stop while paused, and onResume registers and posts them again.
    handler.removeCallbacks(updateRunnable);    
    OptionsManager.navState.stopGps();
  }

  @Override
  public final void onResume() {
    super.onResume();
    IntentFilter progressIntentFilter = new IntentFilter("Progress");
    LocalBroadcastManager.getInstance(this).registerReceiver(progressReceiver, progressIntentFilter);
    handler.post(updateRunnable);
    OptionsManager.navState.startGps();
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.cancelButton)
    {
      // Stop is sent through LocalBroadcastManager, so only receivers registered in this process
      // for that action get it.
      Intent intent = new Intent("Stop");
      LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
      finish();
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    // Saving the count lets a recreated screen continue from it rather than from the intent extra.
    outState.putInt("COMPLETED_UPLOADS", completedUploads);
    super.onSaveInstanceState(outState);
  }
}
