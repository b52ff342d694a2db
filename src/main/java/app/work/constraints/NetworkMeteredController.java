/*
 * Matches work specs whose j.a equals 5. For a J2.a_2 value it returns true when a is false or, on
 * API 26 and later, when c is false; below API 26 it logs a warning on every check and looks only
 * at a.
 */
package app.work.constraints;

import E2.n_2;

import N2.i_2;

import android.os.Build;

public final class NetworkMeteredController extends ConstraintController {
    public static final String TAG = n_2.m("NetworkMeteredCtrlr");

    @Override
    public final boolean hasConstraint(i_2 workSpec) {
        return workSpec.j.a == 5;
    }

    @Override
    public final boolean isConditionMet(Object obj) {
        J2.a_2 state = (J2.a_2) obj;
        boolean networkNotMetered;
        if (Build.VERSION.SDK_INT < 26) {
            String str = TAG;
            n_2.g().c(str, "Metered network constraint is not supported before API 26, only checking for connected state.", new Throwable[0]);
            networkNotMetered = !state.a;
        } else {
            // e.g. with a and c both true on API 29 the result is false.
            networkNotMetered = !state.a || !state.c;
        }
        return networkNotMetered;
    }

    public NetworkMeteredController(L2.d_2 tracker) {
        super(tracker);
    }
}
