// Stand-in for Kotlin's NoWhenBranchMatchedException, renamed by R8.
package C7;

public class e_2 extends RuntimeException {
   public e_2() {}
}
