/*
 * Holds a single Waiter as one object, which prints as WaiterEB(...) around the waiter's own text.
 */
package app.channels;

import app.jobs.Waiter;

public final class WaiterHolder {
   public final Waiter waiter;

   public WaiterHolder(Waiter waiter) {
      this.waiter = waiter;
   }

   @Override
   public final String toString() {
      return "WaiterEB(" + this.waiter + ")";
   }
}
