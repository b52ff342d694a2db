/*
 * StateReader whose read hands the ReadScope to the compute function and returns what it produces.
 * Equality, hashCode and toString depend only on compute. The no-argument constructor always
 * installs the same static C.e_2.y, so every instance built this way equals every other and shares
 * one hash code.
 */
package app.runtime;

import kotlin.jvm.internal.Intrinsics;

public final class ComputedState implements StateReader {
    public final P7.c_2 compute;

    public ComputedState() {
        C.e_2 defaultCompute = C.e_2.y;
        this.compute = defaultCompute;
    }

    @Override
    public final Object read(ReadScope scope) {
        return this.compute.j(scope);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ComputedState)) {
            return false;
        } else {
            ComputedState that = (ComputedState)other;
            if (!Intrinsics.areEqual(this.compute, that.compute)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.compute.hashCode();
    }

    @Override
    public final String toString() {
        return "ComputedValueHolder(compute=" + this.compute + ")";
    }
}
