/*
 * Ties the use-account radio choice to the name field on two registration activities. Whenever the
 * radio group changes, the handler reads the button state directly, ignoring the arguments. When
 * the button is checked it copies the account text into the name field and locks the field.
 * Otherwise it unlocks the field for editing.
 */
package app.registration;

import android.app.Activity;
import android.widget.RadioGroup;

import app.account.AccountResult;
import dalvenor.kamap.rejestracja.c_rejestracjaMap;
import dalvenor.kamap_pro.rejestraca.c_rejestracja_aplikacji;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Selects how activity is cast: 0 means c_rejestracja_aplikacji and any other value means
     * c_rejestracjaMap. A mismatched pairing throws ClassCastException on the first change.
     */
    public final int mode;
    public final Activity activity;

    public RadioCheckedListener(Activity activity, int i) {
        mode = i;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (mode) {
            case 0: {
                // Locking disables, unfocuses and makes the field non-clickable, so the user
                // cannot edit the copied account text.
                if (((c_rejestracja_aplikacji) activity).useAccountButton.isChecked() == true) {
                    ((c_rejestracja_aplikacji) activity).nameInput.setText(((AccountResult) ((c_rejestracja_aplikacji) activity).accountSource.accountResult).getText());
                    ((c_rejestracja_aplikacji) activity).nameInput.setEnabled(false);
                    ((c_rejestracja_aplikacji) activity).nameInput.setFocusable(false);
                    ((c_rejestracja_aplikacji) activity).nameInput.setClickable(false);
                } else {
                    ((c_rejestracja_aplikacji) activity).nameInput.setEnabled(true);
                    ((c_rejestracja_aplikacji) activity).nameInput.setFocusable(true);
                    ((c_rejestracja_aplikacji) activity).nameInput.setClickable(true);
                    ((c_rejestracja_aplikacji) activity).nameInput.setFocusableInTouchMode(true);
                }
                // Unlocking keeps whatever text is in the field. setFocusableInTouchMode is called
                // because setFocusable(false) also clears touch-mode focusability.
                return;
            }
            
            default: {
                // Same steps as mode 0, on the map registration activity's own fields.
                if (((c_rejestracjaMap) activity).useAccountButton.isChecked() == true) {
                    ((c_rejestracjaMap) activity).nameInput.setText(((AccountResult) ((c_rejestracjaMap) activity).accountSource.accountResult).getText());
                    ((c_rejestracjaMap) activity).nameInput.setEnabled(false);
                    ((c_rejestracjaMap) activity).nameInput.setFocusable(false);
                    ((c_rejestracjaMap) activity).nameInput.setClickable(false);
                } else {
                    ((c_rejestracjaMap) activity).nameInput.setEnabled(true);
                    ((c_rejestracjaMap) activity).nameInput.setFocusable(true);
                    ((c_rejestracjaMap) activity).nameInput.setClickable(true);
                    ((c_rejestracjaMap) activity).nameInput.setFocusableInTouchMode(true);
                }
                return;
            }
        }
    }
}
