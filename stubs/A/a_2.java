// Stand-in for an R8-merged Compose lambda class (rememberSaveable's state-holder initializer); only the members the app calls.
package A;

public class a_2 implements P7.a_2 {
   public int kind;
   public Object value;
   public a_2() {}
   public a_2(int p0, Object p1) { this.kind = p0; this.value = p1; }
   /** Kind 0x1D is Kotlin's constant lambda { value }. */
   @Override
   public Object c() {
      switch (kind) {
         case 0x1D:
            return value;
         default:
            return null;
      }
   }
}
