// Stand-in for Kotlin's Function0, renamed by R8 (invoke renamed to c); hands on to kotlin.jvm.functions.Function0.
package P7;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
   Object c();

   @Override
   default Object invoke() {
      return c();
   }
}
