// Stand-in for Kotlin's NotImplementedError, renamed by R8.
package C7;

public class i_2 extends Error {
   public i_2() {}
}
