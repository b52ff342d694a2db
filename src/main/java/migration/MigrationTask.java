package migration;

import android.os.AsyncTask;

import java.io.File;
import java.util.concurrent.Executor;

import tree.DocumentNode;

import dalvenor.kamap.migracja.c_act_migracja_danych;

/**
 * Copies the picked old data folder into Kamap under the app files directory, then marks the
 * migration as done for the loading screen.
 */
public final class MigrationTask extends AsyncTask<Object, Void, Void> {
    public final c_act_migracja_danych activity;

    public MigrationTask(c_act_migracja_danych activity) {
        this.activity = activity;
    }

    public final void execute(Executor executor, Object... params) {
        executeOnExecutor(executor, params);
    }

    @Override
    protected Void doInBackground(Object... params) {
        try {
            activity.copyDocumentTree((DocumentNode) params[0], new File(activity.getFilesDir(), "Kamap"));
        } finally {
            c_act_migracja_danych.movingDone = true;
        }
        return null;
    }
}
