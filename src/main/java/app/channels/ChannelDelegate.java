/*
 * Wraps a channel as a job, so the channel can be cancelled and completed together with a
 * coroutine. Every send, receive, poll, iterator and close call is passed straight to delegate.
 * Cancelling the job cancels the delegate and then the job's coroutine. Completing the job closes
 * the delegate with no cause.
 */
package app.channels;

import app.coroutine.Continuation;
import app.coroutine.CoroutineContext;
import app.jobs.AbstractJob;
import app.jobs.ExceptionUtils;
import app.jobs.JobCancellationException;
import app.runtime.DispatchingLambda;

import java.util.concurrent.CancellationException;

public final class ChannelDelegate extends AbstractJob implements PermissionChecker, DialogDismissListener {
   public final DialogDismissListener delegate;

   public ChannelDelegate(CoroutineContext parentContext, TrackItem delegate) {
      super(parentContext, true);
      this.delegate = delegate;
   }

   @Override
   public final void cancelInternal(CancellationException cause) {
      this.delegate.cancel(cause);
      cancelCoroutine(cause);
   }

   @Override
   public final void cancel(CancellationException cause) {
      // Any cancel after the first does nothing. A null cause is replaced by a
      // JobCancellationException that carries this job's cancellationMessage().
      if (!isCancelled()) {
         if (cause == null) {
            cause = new JobCancellationException(cancellationMessage(), (Throwable)null, this);
         }

         this.cancelInternal(cause);
      }
   }

   @Override
   public final boolean close(Throwable cause) {
      return this.delegate.close(cause);
   }

   @Override
   public final CoroutineState iterator() {
      return this.delegate.iterator();
   }

   @Override
   public final void handleJobException(Throwable exception, boolean isCompleting) {
      // An exception the job fails with is first offered to the delegate as a close cause. It
      // reaches the context's exception handler only when that close returns false and the job is
      // not completing.
      if (!this.delegate.close(exception) && !isCompleting) {
         ExceptionUtils.handleException(context, exception);
      }

   }

   @Override
   public final Object receive(Continuation completion) {
      return this.delegate.receive(completion);
   }

   @Override
   public final void onCompletion(Object state) {
      this.delegate.close((Throwable)null);
   }

   @Override
   public final void registerHandler(DispatchingLambda handler) {
      this.delegate.registerHandler(handler);
   }

   @Override
   public final Object poll() {
      return this.delegate.poll();
   }

   @Override
   public final Object offerValue(Object element) {
      return this.delegate.offerValue(element);
   }

   @Override
   public final Object sendSuspend(Continuation completion, Object element) {
      return this.delegate.sendSuspend(completion, element);
   }

   @Override
   public final boolean isClosedForReceive() {
      return this.delegate.isClosedForReceive();
   }
}
