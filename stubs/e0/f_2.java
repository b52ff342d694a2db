// Stand-in for Compose's rememberComposableLambda, renamed by R8.
package e0;

public class f_2 {
   public static androidx.compose.runtime.internal.ComposableLambdaImpl d(int key, Object block, Object composer) {
      return new androidx.compose.runtime.internal.ComposableLambdaImpl(block, true, key);
   }
}
