// Stand-in for Material's MaterialAlertDialogBuilder, renamed by R8 (y = its AlertParams, j = setPositiveButton, g = create):
// the platform's AlertDialog built from the params.
package W5;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class o_2 extends MaterialAlertDialogBuilder {
    public final Object y;

    public o_2(Context context) {
        super(context);
        y = new j.d_2(context);
    }

    public final o_2 j(int textId, DialogInterface.OnClickListener listener) {
        j.d_2 params = (j.d_2) y;
        params.g = params.a.getText(textId);
        params.h = listener;
        return this;
    }

    public final AlertDialog g() {
        // Only title, message, view and two buttons carry over, unlike the real builder, which
        // applies all params.
        j.d_2 params = (j.d_2) y;
        if (params.d != null) {
            setTitle(params.d);
        }
        if (params.f != null) {
            setMessage(params.f);
        }
        if (params.n != null) {
            setView(params.n);
        }
        if (params.g != null) {
            setPositiveButton(params.g, params.h);
        }
        if (params.i != null) {
            setNegativeButton(params.i, params.j);
        }
        return create();
    }
}
