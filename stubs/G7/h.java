// Stand-in for Kotlin's CoroutineContext.Element, renamed by R8; only the members the app calls.
package G7;

public class h {
   public h() {}
}
