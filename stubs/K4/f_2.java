// Stand-in for Kotlin's ResultKt (C = throwOnFailure, k = createFailure), renamed by R8; only the members the app calls.
package K4;

public class f_2 {
   public f_2() {}
   public static Object C(Object p0) { return null; }
   public static Object k(Object p0) { return null; }
   // Play services' Api.AbstractClientBuilder (g = buildClient): no Play services here, so the client it builds never connects
   public t4.c_2 g(android.content.Context context, android.os.Looper looper, D3.t_2 settings, Object options, Object connectionCallbacks, Object failedListener) { return new t4.c_2() {}; }
}
