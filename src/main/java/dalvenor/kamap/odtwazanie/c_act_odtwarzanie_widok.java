/*
 * Shows a 0–100 progress bar while playback is restored. onCreate starts c_odtwazanie_service and
 * posts updateTask on mHandler after updateDelayMs. onPause cancels any pending updateTask and
 * stops GPS, and onResume posts it again. Pressing back flags the current map load as cancelled
 * and returns result code 1111.
 */
package dalvenor.kamap.odtwazanie;

import app.task.dispatch.DispatchRunnable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import app.core2.OptionsManager;

import dalvenor.kamap.R;

public class c_act_odtwarzanie_widok extends Activity {

    public ProgressBar mProgress;

    public int mProgressStatus = 0;

    public final Handler mHandler = new Handler();

    public final int updateDelayMs = 300;

    public final DispatchRunnable updateTask =
            new DispatchRunnable(23, this);

    @Override
    public final void onPause() {
        super.onPause();
        mHandler.removeCallbacks(updateTask);
        OptionsManager.navState.stopGps();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Removing first keeps just one pending updateTask when onResume follows the post made in
        // onCreate.
        mHandler.removeCallbacks(updateTask);
        mHandler.postDelayed(updateTask, updateDelayMs);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.odtwarzanie_widok);
        mProgress = this.findViewById(R.id.progressBar_pobieraj);
        mProgress.setProgress(0); // Main Progress
        mProgress.setMax(100); // Maximum Progress

        final Intent ss = new Intent(getApplicationContext(),
                c_odtwazanie_service.class);
        getApplicationContext().startService(ss);
        mHandler.postDelayed(updateTask, updateDelayMs);
    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The flag is set on the shared map state before the result is returned, and the
                // key event still reaches super.onKeyDown after finish().
                OptionsManager.currentLoadedMap.cancelled=true;
                Intent returnIntent = new Intent();
                returnIntent.putExtra("funkcja", "nic");
                setResult(1111, returnIntent);
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
