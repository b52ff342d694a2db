// Stand-in for okio's Options, renamed by R8: x is the trie of the options.
package y8;

public final class o_2 {
   public int[] x;
}
