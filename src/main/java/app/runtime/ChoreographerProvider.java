/*
 * Two-argument coroutine body that yields the running thread's Choreographer. i builds a fresh
 * instance through k, carrying the completion, then calls q on it. q passes the incoming result to
 * K4.f_2.C before returning Choreographer.getInstance().
 */
package app.runtime;

import android.view.Choreographer;

/** Coroutine body that returns the current thread's {@link Choreographer}. */
public final class ChoreographerProvider extends I7.j_2 implements P7.e_2 {
    @Override
    public final Object i(Object first, Object second) {
        a8.y_2 scope = (a8.y_2) first;
        return ((ChoreographerProvider)this.k((G7.e_2) second, scope)).q(C7.p_2.a);
    }

    @Override
    public final G7.e_2 k(G7.e_2 completion, Object value) {
        // The value argument is ignored; each call makes a new instance.
        return new ChoreographerProvider(2, completion);
    }

    @Override
    public final Object q(Object result) {
        K4.f_2.C(result);
        return Choreographer.getInstance();
    }

    public ChoreographerProvider(int arity, G7.e_2 completion) {
        super(arity, completion);
    }
}
