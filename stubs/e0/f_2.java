// Stand-in for Compose's rememberComposableLambda, renamed by R8.
package e0;

public class f_2 {
   public static a_2 d(int key, Object block, Object composer) {
      return new a_2(block, true, key);
   }
}
