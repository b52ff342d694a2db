// Stand-in for Kotlin's CoroutineContext, renamed by R8 (i = plus); the stand-in coroutines keep no context.
package G7;

public class j_2 {
   public Object i(Object other) {
      return this;
   }
}
