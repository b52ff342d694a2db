/*
 * Checks one of five constraint kinds picked by type. hasConstraint reads a different field of the
 * work spec's j for each type, and isConditionMet expects a Boolean or a J2.a_2 value depending on
 * the type.
 */
package app.work.constraints;

import N2.i_2;

import android.os.Build;

public final class TypedConstraintController extends ConstraintController {
    // Selects which constraint of a work spec this controller checks.
    public final int type;

    public TypedConstraintController(L2.d_2 tracker, int type) {
        super(tracker);
        this.type = type;
    }

    @Override
    public final boolean hasConstraint(i_2 spec) {
        switch (type) {
            case 0: return spec.j.b;
            case 1: return spec.j.d;
            case 2: return spec.j.a == 2;
            case 3: {
                int none = spec.j.a;
                // Value 6 counts only on API 30 or later, e.g. a j.a of 6 on API 29 returns false.
                return none == 3 || (Build.VERSION.SDK_INT >= 30) && none == 6;
            }
            default: return spec.j.e;
        }
    }

    @Override
    public final boolean isConditionMet(Object value) {
        // Types 0, 1 and any value above 3 cast the value to Boolean and return its negation.
        switch (type) {
            case 0:
                return !((Boolean) value);
            case 1:
                return !((Boolean) value);
            case 2: {
                J2.a_2 state = (J2.a_2) value;
                // On API 26 and later the result is false only when a and b are both true, e.g. a
                // true with b false gives true; earlier versions look at a alone.
                return Build.VERSION.SDK_INT >= 26
                        ? !(state.a && state.b)
                        : !state.a;
            }
            case 3: {
                J2.a_2 state = (J2.a_2) value;
                return !state.a || state.c;
            }
            default:
                return !((Boolean) value);
        }
    }
}
