// Stand-in for Kotlin's Function3, renamed by R8 (invoke renamed to h); hands on to kotlin.jvm.functions.Function3.
package P7;

public interface f_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
   Object h(Object p1, Object p2, Object p3);

   @Override
   default Object invoke(Object p1, Object p2, Object p3) {
      return h(p1, p2, p3);
   }
}
