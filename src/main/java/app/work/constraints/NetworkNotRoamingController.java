/*
 * Matches work specs whose j.a equals 4. For a J2.a_2 value it returns true when a is false or, on
 * API 24 and later, when d is false; below API 24 it logs a warning on every check and looks only
 * at a.
 */
package app.work.constraints;

import E2.n_2;

import N2.i_2;

import android.os.Build;

public final class NetworkNotRoamingController extends ConstraintController {
    public static final String TAG = n_2.m("NetworkNotRoamingCtrlr");

    @Override
    public final boolean hasConstraint(i_2 workSpec) {
        return workSpec.j.a == 4;
    }

    @Override
    public final boolean isConditionMet(Object obj) {
        J2.a_2 state = (J2.a_2) obj;
        boolean networkNotRoaming;
        if (Build.VERSION.SDK_INT < 24) {
            String str = TAG;
            n_2.g().c(str, "Not-roaming network constraint is not supported before API 24, only checking for connected state.", new Throwable[0]);
            networkNotRoaming = !state.a;
        } else {
            // e.g. with a true and d false on API 28 the result is true.
            networkNotRoaming = !state.a || !state.d;
        }
        return networkNotRoaming;
    }

    public NetworkNotRoamingController(L2.d_2 tracker) {
        super(tracker);
    }
}
