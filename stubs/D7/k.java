// Stand-in for Kotlin's ArraysKt (collections), renamed by R8; M = fill(array, null), handing on to kotlin.collections.ArraysKt.
package D7;

public class k {
   public static void M(Object[] array) {
      kotlin.collections.ArraysKt.fill(array, null, 0, array.length);
   }
}
