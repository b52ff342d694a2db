package app.track;

import android.view.View;

import dalvenor.kamap.sciezka.c_act_punkty_skasuj;

/**
 * Buttons of the points delete screen. Mode 0 (the type radios) reloads the file list, 1 asks
 * before deleting the chosen file and any other mode leaves the screen.
 */
public final class FileParams implements View.OnClickListener {
    public final c_act_punkty_skasuj activity;
    public final int mode;

    public FileParams(c_act_punkty_skasuj activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                activity.refreshFileList();
                return;
            case 1:
                activity.confirmDelete();
                return;
            default:
                activity.exitWithResult();
                return;
        }
    }
}
