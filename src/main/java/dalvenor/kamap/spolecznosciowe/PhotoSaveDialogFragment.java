/*
 * Shows a custom dialog for editing a Photo's name and description and routes its OK and Cancel
 * buttons to PhotoSaveClickListener in modes 0 and 1. The Photo comes from C under the PhotoName
 * key. PhotoSaveClickListener reads photo, both EditText fields, launcher and listener when a
 * button is clicked. listener must be set from outside before a button is pressed, and it is
 * cleared in P.
 */
package dalvenor.kamap.spolecznosciowe;

import android.view.Window;
import V1.F_2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import app.social.share.ProxyDispatcher;
import app.heightmap.KeyDismissListener;

import java.util.concurrent.atomic.AtomicReference;

import dalvenor.kamap.R;

public class PhotoSaveDialogFragment extends V1.l_2 implements DialogInterface.OnClickListener {
    public static final int DEFAULT_ID = 0;
    public final V1.m_2 launcher;
    public OnPhotoSavedListener listener;
    public Photo photo;
    public EditText nameInput;
    public EditText descriptionInput;

    public PhotoSaveDialogFragment() {
        // Registers the launcher used to request write access to an existing media entry
        F_2 registryProvider = new F_2(3);
        y3.l_2 contract = new y3.l_2(8);
        ProxyDispatcher proxyDispatcher = new ProxyDispatcher(15, this);
        // Registration is allowed only while w is at most 1; when w is 0 or 1 the V1.p_2 step runs
        // at once, and when w is negative it waits in q0.
        if (this.w > 1) {
            throw new IllegalStateException("Fragment " + this + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        // The AtomicReference is shared by the V1.p_2 registration step and the V1.m_2 launcher,
        // whose a method PhotoSaveClickListener calls.
        AtomicReference atomicReference = new AtomicReference();
        V1.p_2 preAttachedListener = new V1.p_2(this, proxyDispatcher, atomicReference, registryProvider, contract);
        if (this.w >= 0) {
            preAttachedListener.a();
        } else {
            this.q0.add(preAttachedListener);
        }
        this.launcher = new V1.m_2(atomicReference);
    }

    @Override // V1.l_2
    public final void P() {
        super.P();
        this.listener = null;
    }

    @Override // V1.l_2
    public final Dialog m0(Bundle bundle) {
        // The argument must hold a Photo, because its displayName and userComment fill the fields
        // below, and a missing one throws NullPointerException there.
        this.photo = (Photo) this.C.getParcelable("dalvenor.kamap.spolecznosciowe:PhotoName");
        this.z0 = false;
        Dialog dialog = this.E0;
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        Dialog dialog2 = new Dialog(r(), R.style.KZAlertDialogTheme);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(y().getColor(R.color.color_dialog_becgroud)));
        dialog2.setContentView(R.layout.photo_save_dialog);
        EditText editText = (EditText) dialog2.findViewById(R.id.photoName);
        this.nameInput = editText;
        editText.setText(this.photo.displayName);
        EditText editText2 = (EditText) dialog2.findViewById(R.id.photoDescription);
        this.descriptionInput = editText2;
        editText2.setText(this.photo.userComment);
        Button leftBtn = (Button) dialog2.findViewById(R.id.button_left);
        leftBtn.setText(R.string.ok);
        // Both listeners get this same dialog so either can dismiss it; mode 0 saves and mode 1
        // only dismisses.
        leftBtn.setOnClickListener(new PhotoSaveClickListener(this, dialog2, 0));
        Button rightBtn = (Button) dialog2.findViewById(R.id.button_right);
        rightBtn.setText(R.string.cancel);
        rightBtn.setOnClickListener(new PhotoSaveClickListener(this, dialog2, 1));
        dialog2.setOnKeyListener(new KeyDismissListener(2, this));
        return dialog2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // With no listener the click is ignored; otherwise the dialog is dismissed only when which
        // equals 4.
        if (this.listener == null) {
            return;
        }
        if (which == 4) {
            dialog.dismiss();
        }
    }
}
