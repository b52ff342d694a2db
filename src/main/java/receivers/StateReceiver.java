/*
 * Dispatches each broadcast by the kind fixed at construction, casting target to the type that
 * kind expects. A receiver must therefore be built with a matching kind and target, or the cast
 * fails when a broadcast arrives. Kind 16 shows the result of a trip upload in a dialog on the
 * trip-creation screen. Kinds without a branch ignore every broadcast.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.tasks2.DialogClickListener;
import dalvenor.kamap.R;
import dalvenor.kamap.wycieczki.c_act_wycieczki_utworz;

import dalvenor.kamap.spolecznosciowe.PhotoUploadService;
import dalvenor.kamap.spolecznosciowe.UploadResultActivity;

/**
 * One receiver for several screens; the kind picks what a broadcast does to the target. Kind 18
 * asks PhotoUploadService to stop ("Stop"); kind 19 moves UploadResultActivity's count on
 * ("Progress").
 */
public class StateReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public StateReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The trip upload has ended: a sent trip offers to go on to its page (url), a failure shows
     * the reason.
     */
    private static void showSendResult(c_act_wycieczki_utworz activity, Intent intent) {
        String url = intent.getStringExtra("url");
        // A missing url is stored as empty text, so the activity's text is never null.
        activity.text = url == null ? "" : url;
        // Only the exact result value counts as sent; a missing or different value is treated as a
        // failure.
        boolean sent = "wyslane".equals(intent.getStringExtra("wynik_wysylania"));
        String error = intent.getStringExtra("blad");
        // A failure without a reason falls back to the generic failure text, which also serves as
        // the dialog title.
        if (!sent && (error == null || error.length() == 0)) {
            error = activity.getString(R.string.wycieczki_utworz_wysylania_blad);
        }
        Dialog dialog = new Dialog(activity, R.style.KZAlertDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_2b);
        ((TextView) dialog.findViewById(R.id.TextView_temat)).setText(sent ? R.string.wycieczki_utworz_wyslana : R.string.wycieczki_utworz_wysylania_blad);
        ((TextView) dialog.findViewById(R.id.TextView_wiadomosc)).setText(sent ? activity.getString(R.string.wycieczki_utworz_wyslana_tekst) : error);
        dialog.findViewById(R.id.ImageView_icon).setVisibility(View.GONE);
        Button left = (Button) dialog.findViewById(R.id.button_left);
        Button right = (Button) dialog.findViewById(R.id.button_right);
        // On success both buttons go to DialogClickListener, with codes 1 and 2; on failure a
        // single OK button only closes the dialog.
        if (sent) {
            left.setText(R.string.dalej);
            left.setOnClickListener(new DialogClickListener(activity, dialog, 1));
            right.setText(R.string.anuluj);
            right.setOnClickListener(new DialogClickListener(activity, dialog, 2));
        } else {
            left.setText(R.string.ok);
            left.setOnClickListener(new DialogDismiss(dialog));
            right.setVisibility(View.GONE);
        }
        dialog.show();
    }

    /**
     * Dismisses its dialog and does nothing else.
     */
    private static final class DialogDismiss implements View.OnClickListener {
        private final Dialog dialog;

        DialogDismiss(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 18:
                ((PhotoUploadService) target).stop = true;
                break;
            case 19:
                UploadResultActivity activity = (UploadResultActivity) target;
                // The current count is the default, so a broadcast without the extra leaves the
                // count unchanged before the progress is redrawn.
                activity.completedUploads = intent.getIntExtra("SuccessfulPhotoNumber", activity.completedUploads);
                activity.updateProgress();
                break;
            case 16:
                showSendResult((c_act_wycieczki_utworz) target, intent);
                break;
            default:
                break;
        }
    }
}
