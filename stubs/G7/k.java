// Stand-in for Kotlin's EmptyCoroutineContext, renamed by R8.
package G7;

public class k {
   public static final G7.j_2 w = new G7.j_2();
}
