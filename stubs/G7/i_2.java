// Stand-in for Kotlin's CoroutineContext.Key, renamed by R8; only the members the app calls.
package G7;

public class i_2 {
   public i_2() {}
}
