package app.track;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.files.FileUtil;
import dalvenor.kamap.R;
import dalvenor.kamap.sciezka.c_act_trasy_skasuj;

/**
 * Kind 0 asks before deleting the selected file, kind 1 cancels and any other kind (the type
 * radios) reloads the file list.
 */
public final class DeleteRouteClickListener implements View.OnClickListener {
    public final int kind;
    public final c_act_trasy_skasuj activity;

    public DeleteRouteClickListener(c_act_trasy_skasuj activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        c_act_trasy_skasuj activity = this.activity;
        switch (this.kind) {
            case 0:
                try {
                    boolean found = FileUtil.exists(activity.selectedFile, activity.fileType);
                    // The question also needs a non-empty file list and a non-null name. Otherwise
                    // the failure toast appears and nothing is deleted.
                    if (found && activity.filePaths.length > 0 && activity.selectedFile != null) {
                        activity.showDeleteDialog();
                        return;
                    } else {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.file_deletion_failure), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Throwable e) {
                    Log.e("Delete error", String.valueOf(e.getMessage()), e);
                    return;
                }
            case 1:
                activity.cancelExit();
                return;
            default:
                activity.updateFileList();
                return;
        }
    }
}
