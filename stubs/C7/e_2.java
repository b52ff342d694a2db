// Stand-in for Kotlin's NoWhenBranchMatchedException, renamed by R8; Twitter Kit's callbacks take it as their TwitterException.
package C7;

public class e_2 extends RuntimeException {
   public e_2() {}
   public e_2(String message) { super(message); }
}
