/*
 * Declares the sending side of a channel: close with a cause, handler registration, an immediate
 * offer, a suspending send and a closed-for-receive check.
 */
package app.channels;

import app.coroutine.Continuation;
import app.runtime.DispatchingLambda;

public interface SendChannel {
   boolean close(Throwable cause);

   void registerHandler(DispatchingLambda handler);

   Object offerValue(Object element);

   Object sendSuspend(Continuation completion, Object element);

   boolean isClosedForReceive();
}
