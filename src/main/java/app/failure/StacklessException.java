/*
 * Base for exceptions that skip stack-trace capture. It also supplies a shared empty trace array,
 * and a flag that is true when the surefire.test.class.path system property is set.
 */
package app.failure;

public abstract class StacklessException extends Exception
{
   public static final boolean IN_SUREFIRE_TEST=System.getProperty("surefire.test.class.path")!=null;
   public static final StackTraceElement[] NO_STACK_TRACE=new StackTraceElement[0];

   /**
    * Skips capturing the stack trace.
    */
   @Override
   public final synchronized Throwable fillInStackTrace()
   {
      return null;
   }
}
