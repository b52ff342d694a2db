/*
 * Offers one shared stackless exception instance, with its stack trace set to the empty array once
 * at class load.
 */
package app.failure;

public final class SharedStacklessException extends StacklessException
{
   public static final SharedStacklessException SHARED=new SharedStacklessException();

   static
   {
      SHARED.setStackTrace(NO_STACK_TRACE);
   }
}
