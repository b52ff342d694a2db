/*
 * StateReader that ignores the ReadScope and returns the current value of the wrapped state. The
 * constructor takes a MutableState but the field is typed StateObject. Equality, hashCode and
 * toString all delegate to that object, so two holders of the same state are equal.
 */
package app.runtime;

import kotlin.jvm.internal.Intrinsics;

public final class DynamicState implements StateReader {
    public final StateObject state;

    public DynamicState(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object read(ReadScope scope) {
        return this.state.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DynamicState)) {
            return false;
        } else {
            DynamicState that = (DynamicState)other;
            if (!Intrinsics.areEqual(this.state, that.state)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "DynamicValueHolder(state=" + this.state + ")";
    }
}
