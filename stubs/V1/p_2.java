// Stand-in for AndroidX Fragment's registerForActivityResult listener, renamed by R8: a() registers, giving the launcher its target.
package V1;

import java.util.concurrent.atomic.AtomicReference;

public final class p_2 {
    public final s fragment;
    public final Object callback;
    public final AtomicReference reference;
    public final F_2 registryProvider;
    public final y3.l_2 contract;

    public p_2(s fragment, Object callback, AtomicReference reference, F_2 registryProvider, y3.l_2 contract) {
        this.fragment = fragment;
        this.callback = callback;
        this.reference = reference;
        this.registryProvider = registryProvider;
        this.contract = contract;
    }

    public final void a() {
        reference.set(this);
    }
}
