/*
 * Loading screen shown while a migration runs: it refreshes the shared options state, opens the
 * playback screen if a playback command is pending, and starts a LoadingTask bound to this
 * activity.
 */
package dalvenor.kamap.migracja;

import migration.LoadingTask;

import android.content.Intent;
import android.os.Bundle;

import app.core.BaseActivity;

import app.core2.OptionsManager;

import tasks.TaskRunner;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_migracja_ladowanie extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.migration_loading_screen);

        new OptionsManager(getApplicationContext());
        if (OptionsManager.consumePlaybackCommand()) {
            startActivity(new Intent(getApplicationContext(),
                    c_act_odtwarzanie_widok.class));
        }

        // Runs on the default task runner and is passed an empty string.
        new LoadingTask(this).execute(TaskRunner.DEFAULT, "");
    }
}
