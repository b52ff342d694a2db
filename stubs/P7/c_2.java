// Stand-in for Kotlin's Function1, renamed by R8 (invoke renamed to j); hands on to kotlin.jvm.functions.Function1.
package P7;

public interface c_2 extends kotlin.jvm.functions.Function1<Object, Object> {
   Object j(Object p1);

   @Override
   default Object invoke(Object p1) {
      return j(p1);
   }
}
