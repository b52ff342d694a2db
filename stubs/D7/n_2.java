// Stand-in for Kotlin's CollectionsKt (C = collectionSizeOrDefault), renamed by R8; only the members the app calls.
package D7;

public class n_2 {
   public n_2() {}
   public static int C(Object p0) { return 0; }
}
