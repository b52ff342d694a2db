// Stand-in for Kotlin's Reflection (getOrCreateKotlinClass renamed a) and its KClass (simpleName renamed b), renamed by R8; hands on to kotlin.jvm.internal.Reflection.
package Q7;

public class w_2 {
   public final kotlin.reflect.KClass<?> kclass;

   public w_2() { kclass = null; }

   public w_2(kotlin.reflect.KClass<?> kclass) { this.kclass = kclass; }

   public static w_2 a(Object p0) { return new w_2(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass((Class<?>) p0)); }

   public String b() { return kclass.getSimpleName(); }
}
