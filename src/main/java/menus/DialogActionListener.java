package menus;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import dalvenor.kamap.menu.c_act_menuMapa;

/**
 * Button of the map menu's hint dialog; code 0 ("don't show again") stores the skip flag, then
 * the dialog closes.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final c_act_menuMapa activity;
    public final Dialog dialog;
    public final int code;

    public DialogActionListener(c_act_menuMapa activity, Dialog dialog, int code) {
        this.activity = activity;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        if (code == 0) {
            SharedPreferences.Editor editor = activity.getSharedPreferences("MyPrefsFile4", 0).edit();
            editor.putString("skipMessage_pokazMigracja", "checked");
            editor.commit();
        }
        dialog.dismiss();
    }
}
