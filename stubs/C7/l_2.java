// Stand-in for Kotlin's Result.Failure, renamed by R8; only the members the app calls.
package C7;

public class l_2 {
   public l_2() {}
}
