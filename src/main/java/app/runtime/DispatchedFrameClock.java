/*
 * Singleton frame clock element that reports FrameClockKey.key, like AndroidFrameClock, but posts
 * no Choreographer callback itself. Instead, withFrame passes completion, f8.n_2.a and a
 * WithFrameLambda wrapping onFrame to a8.z_2.z and returns that call's result. B, G and i delegate
 * to G8.t_2 helpers, and p applies the given operation to this.
 */
package app.runtime;

/** Frame clock element whose frames run through {@link WithFrameLambda}. */
public final class DispatchedFrameClock implements FrameClockElement {
    public static final DispatchedFrameClock instance = new DispatchedFrameClock();

    @Override
    public final G7.h B(G7.i_2 key) {
        return G8.t_2.l(this, key);
    }

    @Override
    public final G7.j_2 G(G7.i_2 key) {
        return G8.t_2.o(this, key);
    }

    @Override
    public final G7.i_2 getKey() {
        return FrameClockKey.key;
    }

    @Override
    public final G7.j_2 i(G7.j_2 context) {
        return G8.t_2.q(this, context);
    }

    @Override
    public final Object p(Object initial, P7.e_2 operation) {
        return operation.i(initial, this);
    }

    @Override
    public final Object withFrame(P7.c_2 onFrame, G7.e_2 completion) {
        h8.d_2 defaultScheduler = a8.H_2.a;
        return a8.z_2.z(completion, f8.n_2.a, new WithFrameLambda(onFrame, null));
    }
}
