/*
 * Singleton frame clock that resumes a suspended caller on the next frame of one Choreographer.
 * withFrame wraps completion in an a8.g_2 continuation and posts an I0.c0_2 callback holding
 * onFrame and that continuation. It then hands an A.x_2 built around the same callback to the
 * continuation's v and returns the continuation's s() result.
 */
package app.runtime;

import android.view.Choreographer;

/** Frame clock that posts frame callbacks to the {@link Choreographer}. */
public final class AndroidFrameClock implements FrameClockElement {
    public static final AndroidFrameClock instance = new AndroidFrameClock();
    public static final Choreographer choreographer;

    static {
        h8.d_2 defaultScheduler = a8.H_2.a;
        // Choreographer.getInstance is per thread, so the stored instance belongs to whichever
        // thread runs ChoreographerProvider during this one-time static initialization.
        choreographer = (Choreographer) a8.z_2.v(f8.n_2.a.B, new ChoreographerProvider(2, null));
    }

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
        a8.g_2 uContinuation = new a8.g_2(1, X5.v0_2.n(completion));
        uContinuation.t();
        I0.c0_2 callback = new I0.c0_2(onFrame, uContinuation);
        choreographer.postFrameCallback(callback);
        uContinuation.v(new A.x_2(27, callback));
        return uContinuation.s();
    }
}
