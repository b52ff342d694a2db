/*
 * Holds the state of one suspended AppState call. When resumed through q, it stores the result,
 * marks itself as resumed, re-enters owner.resumeWork with itself and returns what that returns.
 */
package ui.translation;

import app.channels.CoroutineState;

import G7.e_2;

import I7.c_2;

public final class SuspendContinuation extends c_2 {
    public final AppState owner;
    public CoroutineState resultHolder;
    public Object result;
    public int stateBits;
    public AppState delegate;

    public SuspendContinuation(AppState appState, e_2 continuation) {
        super(continuation);
        this.owner = appState;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // sign bit flags a resumed call
        this.stateBits |= 0x80000000;
        return this.owner.resumeWork(this);
    }
}
