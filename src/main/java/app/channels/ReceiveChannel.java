/*
 * Declares the receiving side of a channel: cancel, iteration, a suspending receive and a
 * non-suspending poll.
 */
package app.channels;

import app.coroutine.Continuation;

import java.util.concurrent.CancellationException;

public interface ReceiveChannel {
   void cancel(CancellationException exception);

   CoroutineState iterator();

   Object receive(Continuation completion);

   Object poll();
}
