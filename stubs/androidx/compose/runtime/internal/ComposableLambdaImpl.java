// Stand-in for Compose's ComposableLambdaImpl under its real name; the same as e0.a_2.
package androidx.compose.runtime.internal;

public class ComposableLambdaImpl extends e0.a_2 {
   public ComposableLambdaImpl(Object block, boolean tracked, int key) {
      super(block, tracked, key);
   }
}
