// Stand-in for AndroidX DialogFragment, renamed by R8 (m0 = onCreateDialog, E0 = the dialog, z0 = cancelable): a headless platform
// fragment that shows the dialog m0 builds while it is started, and goes away when that dialog is dismissed.
package V1;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

public class l_2 extends androidx.fragment.app.Fragment {
    public Dialog E0;
    public boolean z0 = true;

    public Dialog m0(Bundle savedInstanceState) {
        return new Dialog(r());
    }

    public void show(FragmentManager manager, String tag) {
        manager.platform.beginTransaction().add(this, tag).commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (E0 == null) {
            E0 = m0(null);
            E0.setCancelable(z0);
            E0.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (E0 != null && isAdded()) {
                        E0 = null;
                        getFragmentManager().beginTransaction().remove(l_2.this).commitAllowingStateLoss();
                    }
                }
            });
        }
        E0.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (E0 != null) {
            E0.hide();
        }
    }

    @Override
    public void onDestroy() {
        Dialog dialog = E0;
        E0 = null;
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
