// Stand-in for Kotlin's Reflection, renamed by R8 (a = getOrCreateKotlinClass); the class reference it gives
// answers b() = getSimpleName.
package Q7;

public class w_2 {
   public static ClassReference a(Class type) {
      return new ClassReference(type);
   }

   /** Stand-in for Kotlin's ClassReference. */
   public static final class ClassReference {
      public final Class jClass;

      ClassReference(Class jClass) {
         this.jClass = jClass;
      }

      // getSimpleName
      public String b() {
         return jClass.getSimpleName();
      }
   }
}
