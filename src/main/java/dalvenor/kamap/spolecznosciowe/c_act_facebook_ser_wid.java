/*
 * Shows a progress bar running from 0 to 100 and starts c_act_facebook_ser through the application
 * context. It runs progressTicker on the handler after a 300 ms delay. Pausing removes the pending
 * ticker, and resuming posts it again. The back key marks the loaded map as cancelled and finishes
 * with result code 1111 and the extra funkcja set to nic.
 */
package dalvenor.kamap.spolecznosciowe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import app.tasks2.DispatchTask;
import app.core2.OptionsManager;

import dalvenor.kamap.R;

public class c_act_facebook_ser_wid extends Activity
{
  public final Handler handler;
  public int progress;
  public ProgressBar progressBar;

  public final int progressDelay;
  public final DispatchTask progressTicker;

  public c_act_facebook_ser_wid()
  {
    // Created in the constructor, so the handler uses the looper of the thread that builds the
    // activity.
    handler = new Handler();
    progress = 0;

    progressDelay = 300;
    progressTicker = new DispatchTask(26, this);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.odtwarzanie_widok);
    progressBar = (ProgressBar) findViewById(R.id.progressBar_pobieraj);
    progressBar.setProgress(0);
    progressBar.setMax(100);

    Intent serIntent = new Intent(OptionsManager.appContext, c_act_facebook_ser.class);
    OptionsManager.appContext.startService(serIntent);
    handler.postDelayed(progressTicker, progressDelay);
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event)
  {
    switch (keyCode)
    {
      case KeyEvent.KEYCODE_BACK:
        // The cancel mark and the result are set before finish so the caller sees both.
        OptionsManager.currentLoadedMap.cancelled=true;
        Intent intent = new Intent();
        intent.putExtra("funkcja", "nic");
        setResult(1111, intent);
        finish();
        break;
    }
    return super.onKeyDown(keyCode, event);

  }

  @Override
  public final void onPause()
  {
    super.onPause();
    handler.removeCallbacks(progressTicker);
    OptionsManager.navState.stopGps();
  }

  @Override
  public final void onResume()
  {
    super.onResume();
    handler.postDelayed(progressTicker, progressDelay);
  }
}
