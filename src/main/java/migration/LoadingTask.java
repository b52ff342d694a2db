/*
 * Waits off the main thread by polling c_act_migracja_danych.movingDone every 200 ms, then
 * finishes the loading activity on the main thread.
 */
package migration;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

import dalvenor.kamap.migracja.c_act_migracja_danych;
import dalvenor.kamap.migracja.c_act_migracja_ladowanie;

/**
 * Keeps the migration loading screen open until the copy has finished, then closes it.
 */
public final class LoadingTask extends AsyncTask<String, Void, Void> {
    public final c_act_migracja_ladowanie activity;

    public LoadingTask(c_act_migracja_ladowanie activity) {
        this.activity = activity;
    }

    /**
     * Runs the task on the given executor instead of AsyncTask's default serial one.
     */
    public final void execute(Executor executor, String... params) {
        executeOnExecutor(executor, params);
    }

    @Override
    protected Void doInBackground(String... params) {
        while (!c_act_migracja_danych.movingDone) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early; the screen still closes unless the task was
                // cancelled.
                return null;
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        activity.finish();
    }
}
