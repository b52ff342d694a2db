// Stand-in for Kotlin's Function2, renamed by R8 (invoke renamed to i); hands on to kotlin.jvm.functions.Function2.
package P7;

public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
   Object i(Object p1, Object p2);

   @Override
   default Object invoke(Object p1, Object p2) {
      return i(p1, p2);
   }
}
