// Stand-in for Kotlin's Result.Failure, renamed by R8.
package C7;

public class l_2 {
   public l_2() {}
}
